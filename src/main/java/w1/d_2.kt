package w1

/**
 * Basic pool implementation which uses an array to store instances.
 *
 * @param maxSize The size of the pool
 */
open class d_2<T : Any>(maxSize: Int) : c_2<T> {

    /** Array to hold pooled instances */
    @JvmField
    val a: Array<Any?>

    /** How many instances are in this pool */
    @JvmField
    var b = 0

    init {
        // Zero or negative sizes throw IllegalArgumentException.
        require(maxSize > 0) { "The max pool size must be > 0" }
        a = arrayOfNulls(maxSize)
    }

    /**
     * Last in, first out: returns the most recently released instance, or null when the pool is
     * empty.
     */
    override fun b(): T? {
        return if (b > 0) {
            @Suppress("UNCHECKED_CAST")
            val instance = a[--b] as T
            // Clears the slot so the pool holds no reference to an instance it has handed out.
            a[b] = null
            instance
        } else null
    }

    /**
     * Throws IllegalStateException if this same object is already pooled. Returns false and keeps
     * nothing when full.
     */
    override fun a(instance: T): Boolean {
        // Pooled instances are compared by identity
        check((0 until b).none { a[it] === instance }) { "Already in the pool!" }
        return if (b < a.size) {
            a[b++] = instance
            true
        } else {
            false
        }
    }
}
