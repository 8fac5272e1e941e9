/*
 * Stand-in for media3's DefaultTrackSelector track infos (private in media3-exoplayer) under the
 * names app.callbacks4.SignalAdapter uses: TreeEntry is DefaultTrackSelector.TrackInfo (one track
 * of a group, for one renderer), TreeEntry.ChildFactory its Factory (the infos of every track of a
 * group), TreeChild the ImageTrackInfo (an image track: usable when the renderer handles its
 * format, or exceeds its capabilities where the parameters allow it; pixelCount is width x height).
 */
package app.tree

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

class TreeBuilder {

    abstract class TreeEntry(
        @JvmField val rendererIndex: Int,
        @JvmField val trackGroup: TrackGroup,
        @JvmField val trackIndex: Int,
    ) {
        @JvmField val format: Format = trackGroup.getFormat(trackIndex)

        fun interface ChildFactory {
            fun buildChildren(selfIndex: Int, childCount: TrackGroup, childOffsets: IntArray): List<Any?>
        }
    }

    class TreeChild(
        rendererIndex: Int,
        trackGroup: TrackGroup,
        trackIndex: Int,
        parameters: DefaultTrackSelector.Parameters,
        formatSupport: Int,
    ) : TreeEntry(rendererIndex, trackGroup, trackIndex) {
        @JvmField val isWithinRendererCapabilities: Boolean =
            RendererCapabilities.getFormatSupport(formatSupport).let {
                it == C.FORMAT_HANDLED ||
                    (parameters.exceedRendererCapabilitiesIfNecessary && it == C.FORMAT_EXCEEDS_CAPABILITIES)
            }

        @JvmField val pixelCount: Int =
            if (format.width != Format.NO_VALUE && format.height != Format.NO_VALUE) format.width * format.height
            else Format.NO_VALUE
    }
}
