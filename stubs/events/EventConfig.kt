/*
 * Stand-in for a Facebook SDK event setting under the name the app's merged app.tasks.DeferredTask
 * (kind 3) reads LEVEL from; the code no longer tells which SDK value this is, so LEVEL is the
 * default (0).
 */
package events

object EventConfig {
    const val LEVEL = 0
}
