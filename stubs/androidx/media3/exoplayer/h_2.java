/*
 * Stand-in for media3's ExoPlayerImplInternal (package-private in media3-exoplayer) under the
 * minified name app.events2.CallbackAdapter uses when it builds a media period holder: o the
 * renderers' capabilities, p the track selector, r the load control (q() its allocator, as
 * LoadControl.getAllocator()), F the media source list, q the empty track selector result.
 */
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;
import androidx.media3.exoplayer.upstream.Allocator;

public class h_2 {
    public RendererCapabilities[] o;
    public TrackSelector p;
    public Control r;
    public Object F;
    public TrackSelectorResult q;

    public h_2(RendererCapabilities[] rendererCapabilities, TrackSelector trackSelector, LoadControl loadControl,
            Object mediaSourceList, TrackSelectorResult emptyTrackSelectorResult) {
        o = rendererCapabilities;
        p = trackSelector;
        r = new Control(loadControl);
        F = mediaSourceList;
        q = emptyTrackSelectorResult;
    }

    /** The player's load control as the player reads it: q() is its allocator. */
    public static final class Control {
        private final LoadControl loadControl;

        Control(LoadControl loadControl) {
            this.loadControl = loadControl;
        }

        public Allocator q() {
            return loadControl.getAllocator();
        }
    }
}
