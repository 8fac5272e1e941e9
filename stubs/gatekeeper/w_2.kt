/*
 * Stand-in for a media3 renderer event listener and its EventDispatcher (the dispatcher keeps its
 * listener private) under the minified names the app's merged gatekeeper.GatekeeperTask uses:
 * a_2 is the dispatcher, b its listener, and r(format, evaluation) the listener's input-format
 * change (onVideoInputFormatChanged / onAudioInputFormatChanged), which the task delivers.
 */
package gatekeeper

import k3.p_2
import app.callbacks3.d_2

fun interface w_2 {
    fun r(format: p_2, evaluation: d_2?)

    class a_2(@JvmField val handler: android.os.Handler?, @JvmField val b: w_2)
}
