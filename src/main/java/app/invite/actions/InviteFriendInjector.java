/*
 * Runs when the activity's context becomes available. It marks the activity injected, fetches the
 * generated component as an InviteInjectCallback and calls onInjected.
 */
package app.invite.actions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.network.invite.Hilt_InviteFriendActivity;
import com.lanvirix.android.snapcard.ui.network.invite.InviteFriendActivity;

public final class InviteFriendInjector implements OnContextAvailableListener {
    public final Hilt_InviteFriendActivity activity;

    public InviteFriendInjector(Hilt_InviteFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_InviteFriendActivity hiltActivity = this.activity;
        // Later context callbacks return here, so onInjected runs at most once per activity
        // instance.
        if (hiltActivity.injected) {
            return;
        }
        // The flag is set before the casts, so a failing cast still leaves the activity marked as
        // injected.
        hiltActivity.injected = true;
        InviteInjectCallback callback = (InviteInjectCallback) hiltActivity.generatedComponent();
        // The cast checks that the activity really is an InviteFriendActivity before injecting
        InviteFriendActivity inviteActivity = (InviteFriendActivity) hiltActivity;
        callback.onInjected();
    }
}
