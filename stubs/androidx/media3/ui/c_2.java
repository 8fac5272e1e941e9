/*
 * Stand-in for the parts of media3's PlayerControlView that the app's merged click listener
 * callbacks3.ClickDispatcher copies (the "off" row of the text-track menu), under the minified
 * names it uses: c_2 = PlayerControlView, v0 = its player, w = the settings window, i_2 = the
 * text-track adapter (this$0$ its view). The view keeps these private. The player is the real
 * media3 Player behind a wrapper carrying the minified method names the copy calls: I =
 * isCommandAvailable, P = getTrackSelectionParameters, v = setTrackSelectionParameters; on the
 * parameters a = buildUpon, and on the builder b = clearOverridesOfType, d = ignore every text
 * selection flag except forced, a = build.
 */
package androidx.media3.ui;

import android.widget.PopupWindow;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

public class c_2 {
    /** The player the controls drive, or null when none is set. */
    public PlayerHandle v0;

    /** The settings popup the track menus show in. */
    public PopupWindow w;

    public c_2(PopupWindow settingsWindow) {
        this.w = settingsWindow;
    }

    public final class i_2 {
        public final c_2 this$0$ = c_2.this;
    }

    public static final class PlayerHandle {
        private final Player player;

        public PlayerHandle(Player player) {
            this.player = player;
        }

        public boolean I(int command) {
            return player.isCommandAvailable(command);
        }

        public Parameters P() {
            return new Parameters(player.getTrackSelectionParameters());
        }

        public void v(Parameters parameters) {
            player.setTrackSelectionParameters(parameters.value);
        }
    }

    public static final class Parameters {
        final TrackSelectionParameters value;

        Parameters(TrackSelectionParameters value) {
            this.value = value;
        }

        public Builder a() {
            return new Builder(value.buildUpon());
        }
    }

    public static final class Builder {
        private final TrackSelectionParameters.Builder builder;

        Builder(TrackSelectionParameters.Builder builder) {
            this.builder = builder;
        }

        public Builder b(int trackType) {
            builder.clearOverridesOfType(trackType);
            return this;
        }

        public Builder d() {
            builder.setIgnoredTextSelectionFlags(~C.SELECTION_FLAG_FORCED);
            return this;
        }

        public Parameters a() {
            return new Parameters(builder.build());
        }
    }
}
