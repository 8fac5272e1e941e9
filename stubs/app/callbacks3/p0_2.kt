/*
 * Stand-in for media3's PlaybackInfo (androidx.media3.exoplayer, package-private in the library)
 * under the minified name the app's merged player callbacks cast to: the player state they pass
 * to Player.Listener. e is the playback state, f the playback error, n the playback parameters.
 */
package app.callbacks3

import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player

class p0_2(
    @JvmField val e: @Player.State Int = Player.STATE_IDLE,
    @JvmField val f: PlaybackException? = null,
    @JvmField val n: PlaybackParameters = PlaybackParameters.DEFAULT,
)
