/*
 * Stand-in for the Facebook SDK's CrashShieldHandler (not served): once code of an object has
 * thrown, the object is marked and its guarded methods are skipped from then on.
 */
package app.util

import java.util.Collections
import java.util.WeakHashMap

object ErrorGuard {
    private val crashing: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @JvmStatic
    fun isDisabled(o: Any): Boolean = crashing.contains(o)

    @JvmStatic
    fun handle(e: Throwable?, o: Any) {
        if (e == null) return
        crashing.add(o)
    }
}
