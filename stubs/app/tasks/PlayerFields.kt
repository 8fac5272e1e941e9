/*
 * Fields and steps of media3's ExoPlayerImpl (package-private in media3-exoplayer) that the app's
 * merged app.tasks.TaskRunnable (kind 2) reads under their minified names on the player stand-in
 * androidx.media3.exoplayer.f_2, which doesn't hold them; each player's are kept here: H the
 * pending operation acknowledgements, I the pending discontinuity reason, J whether a
 * discontinuity is pending, j0 the playback info, k0/l0 the masking window index and position, o
 * the playlist items' snapshots; r0 maps a period position to its window position (periods start
 * at their window's start here) and B0 applies a new playback info (updatePlaybackInfo).
 */
package app.tasks

import androidx.media3.exoplayer.f_2
import player.MediaTimeline
import java.util.WeakHashMap

class PlayerFields {
    var H = 0
    var I = 0
    var J = false
    var j0 = PlaybackInfo(MediaTimeline(0), PeriodId(Any()), 0L, 0L)
    var k0 = -1
    var l0 = 0L
    val o: MutableList<Any> = ArrayList()

    /** Whether the last applied update reported a position discontinuity. */
    var lastPositionDiscontinuity = false
}

private val playerFields = WeakHashMap<f_2, PlayerFields>()

val f_2.fields: PlayerFields
    get() = synchronized(playerFields) { playerFields.getOrPut(this) { PlayerFields() } }

var f_2.H: Int
    get() = fields.H
    set(value) { fields.H = value }

var f_2.I: Int
    get() = fields.I
    set(value) { fields.I = value }

var f_2.J: Boolean
    get() = fields.J
    set(value) { fields.J = value }

var f_2.j0: PlaybackInfo
    get() = fields.j0
    set(value) { fields.j0 = value }

var f_2.k0: Int
    get() = fields.k0
    set(value) { fields.k0 = value }

var f_2.l0: Long
    get() = fields.l0
    set(value) { fields.l0 = value }

val f_2.o: MutableList<Any>
    get() = fields.o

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
    fields.lastPositionDiscontinuity = positionDiscontinuity
}
