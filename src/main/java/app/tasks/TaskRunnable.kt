/*
 * Runs one deferred job picked by kind, casting target and payload to that job's types: 0 releases
 * a Surface and a SurfaceTexture, 1 drops an operation from an EffectsController, 2 applies a
 * PlaybackInfoUpdate to a player, and any other kind runs a Runnable under a
 * PriorityThreadFactory's settings.
 */
package app.tasks

import android.graphics.SurfaceTexture
import android.os.Process
import android.os.StrictMode
import android.view.Surface
import checks.Preconditions
import fragments.EffectsController
import playback.PlaylistTimeline
import player.MediaTimeline
import threading.PriorityThreadFactory
import java.util.Arrays

class TaskRunnable(@JvmField val target: Any, @JvmField val payload: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val surface: Surface = target as Surface
                val texture: SurfaceTexture = payload as SurfaceTexture
                surface.release()
                texture.release()
            }
            1 -> {
                val controller: EffectsController = target as EffectsController
                val operation: EffectsController.Operation = payload as EffectsController.Operation
                // Removing from both collections covers an operation in either one.
                controller.pendingOperations.remove(operation)
                controller.runningOperations.remove(operation)
            }
            2 -> {
                // Applies a playback update once all pending acknowledgements have arrived
                val player: androidx.media3.exoplayer.f_2 = target as androidx.media3.exoplayer.f_2
                val update: PlaybackInfoUpdate = payload as PlaybackInfoUpdate
                // This subtraction happens on every update, the rest only when the result is zero.
                // Example: H at 2 and c at 1 leaves 1 and skips; a later update with c of 1
                // reaches 0 and applies.
                player.H -= update.c
                val i: Int = player.H
                var positionDiscontinuity: Boolean = true
                if (update.d) {
                    player.I = update.e
                    player.J = true
                }
                if (i == 0) {
                    val timeline: MediaTimeline = update.b.timeline
                    if (!player.j0.timeline.isEmpty() && timeline.isEmpty()) {
                        player.k0 = -1
                        player.l0 = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val playlist: PlaylistTimeline = timeline as PlaylistTimeline
                        val asList: MutableList<MediaTimeline> = Arrays.asList(*playlist.timelines)
                        // checkState throws unless the playlist has exactly one timeline per entry
                        // in o; entries then receive timelines by index.
                        Preconditions.checkState(asList.size == player.o.size)
                        for (index in 0 until asList.size) {
                            (player.o[index] as MediaSourceHolderSnapshot).b = asList[index]
                        }
                    }
                    var startPositionUs: Long = -9223372036854775807L
                    if (player.J) {
                        // With J set, a discontinuity means the period or position differs from
                        // j0; its start comes from r0 for a non-empty timeline and non-ad period,
                        // else the raw position is used.
                        positionDiscontinuity =
                            (update.b.periodId != player.j0.periodId ||
                                update.b.discontinuityPositionUs != player.j0.positionUs)
                        if (positionDiscontinuity != false) {
                            if (!timeline.isEmpty() && !update.b.periodId.isAd()) {
                                startPositionUs = player.r0(timeline, update.b.periodId, update.b.discontinuityPositionUs)
                            } else {
                                startPositionUs = update.b.discontinuityPositionUs
                            }
                        }
                    } else {
                        positionDiscontinuity = false
                    }
                    player.J = false
                    player.B0(update.b, 1, positionDiscontinuity, player.I, startPositionUs, -1, false)
                }
            }
            else -> {
                val factory: PriorityThreadFactory = target as PriorityThreadFactory
                val runnable: Runnable = payload as Runnable
                // Priority and policy apply to the thread running this, before the wrapped
                // runnable starts; with no policy the current one stays.
                Process.setThreadPriority(factory.priority)
                val threadPolicy: StrictMode.ThreadPolicy? = factory.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }
        }
    }
}
