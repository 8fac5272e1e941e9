/*
 * Stand-in for a minified library fragment type (fc.k_2) whose B0() the app's merged
 * app.tasks.DispatchRunnable posts as a deferred step. The minified code no longer tells which
 * library or method this is, so k_2 is that step itself: whoever posts it supplies what B0() does.
 */
package fc

fun interface k_2 {
    fun B0()
}
