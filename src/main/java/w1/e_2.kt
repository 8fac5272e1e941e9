package w1

/**
 * Thread-safe implementation of [d_2] based on a synchronized lock
 */
class e_2<T : Any>(maxSize: Int) : d_2<T>(maxSize) {

    /** Used to lock the pool to access it exclusively */
    @JvmField
    val c = Any()

    override fun a(instance: T): Boolean {
        // Both operations share lock c, so the duplicate check and the count update happen
        // together.
        synchronized(c) { return super.a(instance) }
    }

    override fun b(): T? {
        synchronized(c) { return super.b() }
    }
}
