/*
 * Stand-in for media3's MediaPeriodHolder (package-private in media3-exoplayer) under the
 * minified name app.events2.CallbackAdapter uses: the holder of one media period of the queue,
 * built from the player's renderer capabilities, the offset of the renderers' position, the track
 * selector, the allocator, the media source list, the period's info and the empty selection
 * result. a_2 is its Factory (MediaPeriodHolder.Factory), which builds one for a period.
 */
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;
import androidx.media3.exoplayer.upstream.Allocator;

import app.callbacks3.PeriodSpec;

public class k_2 {
    public final RendererCapabilities[] rendererCapabilities;
    public final long rendererPositionOffsetUs;
    public final TrackSelector trackSelector;
    public final Allocator allocator;
    public final Object mediaSourceList;
    public final PeriodSpec info;
    public final TrackSelectorResult trackSelectorResult;

    public k_2(RendererCapabilities[] rendererCapabilities, long rendererPositionOffsetUs,
            TrackSelector trackSelector, Allocator allocator, Object mediaSourceList, PeriodSpec info,
            TrackSelectorResult emptyTrackSelectorResult) {
        this.rendererCapabilities = rendererCapabilities;
        this.rendererPositionOffsetUs = rendererPositionOffsetUs;
        this.trackSelector = trackSelector;
        this.allocator = allocator;
        this.mediaSourceList = mediaSourceList;
        this.info = info;
        this.trackSelectorResult = emptyTrackSelectorResult;
    }

    public interface a_2 {
        k_2 a(PeriodSpec info, long rendererPositionOffsetUs);
    }
}
