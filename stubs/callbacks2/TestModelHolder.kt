/*
 * Stand-in for a library constant holder under the name the app's merged app.tasks.DeferredTask
 * (kind 2) reads MODE from; the code no longer tells which library value this is, so MODE is the
 * default (0).
 */
package callbacks2

object TestModelHolder {
    const val MODE = 0
}
