/*
 * Injects the card add-social activity once, when its context becomes available. The flag is read
 * and set on the activity, whose component is then cast to CardAddSocialActivityInjector so inject
 * can be called.
 */
package app.setup.socialicon;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.setup.social.Hilt_CardAddSocialActivity;

public final class CardAddSocialActivityContextListener implements OnContextAvailableListener {

    public final Hilt_CardAddSocialActivity activity;

    public CardAddSocialActivityContextListener(Hilt_CardAddSocialActivity hilt_cardaddsocialactivity) {
        this.activity = hilt_cardaddsocialactivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final Hilt_CardAddSocialActivity activity = this.activity;

        // The flag lives on the activity, so a repeated callback finds it set and skips inject.
        if (!activity.injected) {
            activity.injected = true;
            ((CardAddSocialActivityInjector) activity.generatedComponent()).inject();
        }
    }
}
