/*
 * Stand-in for a minified library type (app.callbacks.k_2 with its inner f_2 and g_2) that the
 * app's merged app.callbacks.AppCallbacks implements: g_2 is told of an action on a host together
 * with whether it was the positive choice, and f_2 is the host, whose b() closes it. The minified
 * code no longer tells which library this is; the host supplies what b() does.
 */
package app.callbacks

open class k_2 {
    fun interface f_2 {
        fun b()
    }

    fun interface g_2 {
        fun a(host: f_2, action: k_2, isPositive: Boolean)
    }
}
