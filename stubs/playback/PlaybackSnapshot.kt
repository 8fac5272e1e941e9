/*
 * Stand-in for ExoPlayer's playback state snapshot (androidx.media3.exoplayer.PlaybackInfo), whose
 * fields the app's merged player-event callbacks (app.tasks.CallbackAdapter, ListenerAdapter,
 * ViewListenerAdapter) read but which media3 keeps package-private. It holds the flags those
 * listeners are told about.
 */
package playback

import androidx.media3.common.Player

class PlaybackSnapshot(
    /** One of Player.STATE_IDLE, STATE_BUFFERING, STATE_READY, STATE_ENDED. */
    val playbackState: Int = Player.STATE_IDLE,
    val playWhenReady: Boolean = false,
    /** Why playWhenReady last changed: one of Player.PLAY_WHEN_READY_CHANGE_REASON_*. */
    val playWhenReadyReason: Int = Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST,
    val playbackSuppressionReason: Int = Player.PLAYBACK_SUPPRESSION_REASON_NONE,
    val isLoading: Boolean = false
) {
    /** Playing means ready, asked to play and not suppressed. */
    fun isPlaying(): Boolean =
        playbackState == Player.STATE_READY && playWhenReady &&
            playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE
}
