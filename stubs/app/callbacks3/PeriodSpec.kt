/*
 * Stand-in for media3's MediaPeriodInfo (package-private in media3-exoplayer) under the name
 * app.events2.CallbackAdapter uses: the media period a holder is created for (its id) and where
 * it starts.
 */
package app.callbacks3

import androidx.media3.exoplayer.source.MediaSource

class PeriodSpec(@JvmField val id: MediaSource.MediaPeriodId, @JvmField val startPositionUs: Long)
