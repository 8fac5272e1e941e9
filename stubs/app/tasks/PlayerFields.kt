/*
 * Steps of media3's ExoPlayerImpl (package-private in media3-exoplayer) that the app's merged
 * app.tasks.TaskRunnable (kind 2) calls under their minified names on the player stand-in
 * androidx.media3.exoplayer.f_2: r0 maps a period position to its window position (periods start
 * at their window's start here) and B0 applies a new playback info (updatePlaybackInfo).
 */
package app.tasks

import androidx.media3.exoplayer.f_2
import player.MediaTimeline

fun f_2.r0(timeline: MediaTimeline, periodId: PeriodId, positionUs: Long): Long = positionUs

fun f_2.B0(
    playbackInfo: PlaybackInfo,
    timelineChangeReason: Int,
    positionDiscontinuity: Boolean,
    discontinuityReason: Int,
    discontinuityWindowStartPositionUs: Long,
    oldMaskingMediaItemIndex: Int,
    repeatCurrentMediaItem: Boolean,
) {
    j0 = playbackInfo
}
