/*
 * Stand-in for media3's PlaybackInfo (package-private in the library) under the minified name
 * r3.p0_2 that the app's merged player callbacks cast to: e is the playback state, l whether
 * playback proceeds when ready, o the playback parameters.
 */
package r3

import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player

class p0_2(
    @JvmField val e: @Player.State Int = Player.STATE_IDLE,
    @JvmField val l: Boolean = false,
    @JvmField val o: PlaybackParameters = PlaybackParameters.DEFAULT,
)
