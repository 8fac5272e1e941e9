/*
 * Stand-in for media3's Player under the minified name the app's merged
 * app.callbacks3.FlacExtractorLoader uses (k3.a0_2): c_2 is its Listener, and B(error) the
 * listener's onPlayerError, which is where the call goes.
 */
package k3

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

class a0_2 {
    interface c_2 : Player.Listener {
        fun B(error: PlaybackException) {
            onPlayerError(error)
        }
    }
}
