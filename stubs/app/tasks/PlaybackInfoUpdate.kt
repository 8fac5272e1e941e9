/*
 * Stand-ins for media3's ExoPlayerImplInternal.PlaybackInfoUpdate, PlaybackInfo, the media period
 * id and ExoPlayerImpl.MediaSourceHolderSnapshot (all package-private in media3-exoplayer), as the
 * app's merged app.tasks.TaskRunnable (kind 2) reads them: an update carries the new playback info
 * (b), how many operations it acknowledges (c), whether it reports a position discontinuity (d)
 * and its reason (e); a playlist item's snapshot holds its timeline (b).
 */
package app.tasks

import player.MediaTimeline

class PlaybackInfoUpdate(
    @JvmField val b: PlaybackInfo,
    @JvmField val c: Int,
    @JvmField val d: Boolean,
    @JvmField val e: Int,
)

class PlaybackInfo(
    val timeline: MediaTimeline,
    val periodId: PeriodId,
    val positionUs: Long,
    val discontinuityPositionUs: Long,
)

/** A period of a timeline; an ad's period has an ad group index (-1 otherwise). */
data class PeriodId(val periodUid: Any, val adGroupIndex: Int = -1) {
    fun isAd(): Boolean = adGroupIndex != -1
}

class MediaSourceHolderSnapshot(@JvmField var b: MediaTimeline)
