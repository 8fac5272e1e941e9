/*
 * Bridges the activity's context-available callback to its generated component. On the first
 * callback it sets the activity's own injected flag, then asks the component, viewed as a
 * CardProfileInjector, to inject the activity.
 */
package app.cardprofile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileActivity;
import com.lanvirix.android.snapcard.ui.card.profile.Hilt_CardEditProfileActivity;

/**
 * Injects the activity on its first onContextAvailable(Context) call only.
 */
public final class CardEditProfileInjector implements OnContextAvailableListener {
    public final Hilt_CardEditProfileActivity activity;

    public CardEditProfileInjector(Hilt_CardEditProfileActivity hilt_CardEditProfileActivity) {
        this.activity = hilt_CardEditProfileActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_CardEditProfileActivity hilt_CardEditProfileActivity = this.activity;
        // The guard flag lives on the activity, not on this listener, so a second listener for the
        // same activity also skips injection once the first has run.
        if (!hilt_CardEditProfileActivity.injected) {
            hilt_CardEditProfileActivity.injected = true;
            // Throws ClassCastException if generatedComponent() does not return a CardProfileInjector.
            CardProfileInjector profileInjector = (CardProfileInjector) hilt_CardEditProfileActivity.generatedComponent();
            CardEditProfileActivity cardEditProfileActivity = (CardEditProfileActivity) hilt_CardEditProfileActivity;
            profileInjector.injectCardEditProfileActivity();
        }
    }
}
