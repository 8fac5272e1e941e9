/*
 * Listener that runs field injection for the edit social activity the first time a context becomes
 * available. It sets the activity's injected flag before calling the entry point from the
 * activity's generated component, so later context callbacks do nothing.
 */
package app.card.social;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialActivity;
import com.lanvirix.android.snapcard.ui.card.change.edit.social.Hilt_CardEditSocialActivity;

public final class ContextAvailableInjector implements OnContextAvailableListener {
    public final Hilt_CardEditSocialActivity activity;

    public ContextAvailableInjector(Hilt_CardEditSocialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_CardEditSocialActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            // The generated component is cast to the entry point interface, so a component that
            // does not implement it throws ClassCastException.
            ActivityInjectionEntryPoint entryPoint = (ActivityInjectionEntryPoint) activity.generatedComponent();
            CardEditSocialActivity editActivity = (CardEditSocialActivity) activity;
            entryPoint.injectCardEditSocialActivity();
        }
    }
}
