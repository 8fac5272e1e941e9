/*
 * Stand-in for media3's ExoPlayerImpl (package-private in media3-exoplayer) under the minified
 * name the app's merged player callbacks use (app.callbacks3.FragmentCallback): O is the player's
 * current media metadata; b_2 is its listener (ExoPlayerImpl.ComponentListener), whose this$0 is
 * the player it belongs to, and which tells the player's listeners of a metadata change. The fields
 * the merged app.tasks.TaskRunnable (kind 2) reads: H the pending operation acknowledgements, I the
 * pending discontinuity reason, J whether a discontinuity is pending, j0 the playback info, k0/l0
 * the masking window index and position, o the playlist items' snapshots.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.MediaMetadata;
import app.tasks.PeriodId;
import app.tasks.PlaybackInfo;
import java.util.ArrayList;
import java.util.List;
import player.MediaTimeline;

public class f_2 {
    public MediaMetadata O = MediaMetadata.EMPTY;
    public int H;
    public int I;
    public boolean J;
    public PlaybackInfo j0 = new PlaybackInfo(new MediaTimeline(0), new PeriodId(new Object(), -1), 0L, 0L);
    public int k0 = -1;
    public long l0;
    public final List<Object> o = new ArrayList<>();

    public static final class b_2 {
        public final f_2 this$0;

        public b_2(f_2 player) {
            this.this$0 = player;
        }
    }
}
