/*
 * Stand-in for a media3 value under the minified name the app's merged callback
 * app.tasks.ResultListener uses (k3.l0_2), which it hands to a player listener through the minified
 * listener method a(...). The minified code no longer tells which media3 value and callback these
 * are, so the value itself says which Player.Listener callback reports it.
 */
package k3

import androidx.media3.common.Player

fun interface l0_2 {
    /** Calls the listener's callback for this value. */
    fun reportTo(listener: Player.Listener)
}

/** Tells the listener about the value (the minified listener method a(...)). */
fun Player.Listener.a(value: l0_2) = value.reportTo(this)
