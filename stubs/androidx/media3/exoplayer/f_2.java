/*
 * Stand-in for media3's ExoPlayerImpl (package-private in media3-exoplayer) under the minified
 * name the app's merged player callbacks use (app.callbacks3.FragmentCallback): O is the player's
 * current media metadata; b_2 is its listener (ExoPlayerImpl.ComponentListener), whose this$0 is
 * the player it belongs to, and which tells the player's listeners of a metadata change.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.MediaMetadata;

public class f_2 {
    public MediaMetadata O = MediaMetadata.EMPTY;

    public static final class b_2 {
        public final f_2 this$0;

        public b_2(f_2 player) {
            this.this$0 = player;
        }
    }
}
