/*
 * Stand-in for androidx.core.util.Pools.Pool under the minified name the app's copies of the pools
 * use (w1.d_2 is SimplePool, w1.e_2 SynchronizedPool, pool.ObjectPools wraps them). The copies
 * override the interface's members by their minified names, b() = acquire and a() = release, which
 * the real public interface doesn't have; this declares the same two members under those names.
 */
package w1

interface c_2<T> {
    /** Takes an instance from the pool, or null when it is empty. */
    fun b(): T?

    /** Puts the instance back; false when the pool is full. */
    fun a(instance: T): Boolean
}
