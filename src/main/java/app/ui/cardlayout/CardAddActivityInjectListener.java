/*
 * Runs Hilt injection for the card-add activity once its context becomes available. The activity's
 * injected flag is checked and then set before the generated component, cast to
 * CardAddActivityInjector, performs the injection. Any later callback therefore returns early.
 */
package app.ui.cardlayout;

import android.content.Context;

import com.lanvirix.android.snapcard.ui.card.add.Hilt_CardAddContentActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CardAddActivityInjectListener implements OnContextAvailableListener {
    public final Hilt_CardAddContentActivity activity;

    public CardAddActivityInjectListener(Hilt_CardAddContentActivity hiltCardAddContentActivity) {
        this.activity = hiltCardAddContentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_CardAddContentActivity hiltCardAddContentActivity = this.activity;
        if (hiltCardAddContentActivity.injected) {
            return;
        }
        hiltCardAddContentActivity.injected = true;
        ((CardAddActivityInjector) hiltCardAddContentActivity.generatedComponent()).injectCardAddActivity();
    }
}
