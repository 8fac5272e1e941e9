/*
 * Stand-in for the player listener whose no-argument event the app's merged callback
 * app.tasks.ActionAdapter sends through media3's ListenerSet; the library it came from is not served.
 */
package analytics

fun interface PlayerEventListener {
    fun onEvent()
}
