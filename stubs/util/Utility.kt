/*
 * Stand-in for the Facebook SDK's com.facebook.internal.Utility (not served): the two checks the
 * app's copied app-id pair uses.
 */
package util

object Utility {
    @JvmStatic
    fun isNullOrEmpty(s: String?): Boolean = s == null || s.isEmpty()

    @JvmStatic
    fun areObjectsEqual(a: Any?, b: Any?): Boolean = if (a == null) b == null else a == b
}
