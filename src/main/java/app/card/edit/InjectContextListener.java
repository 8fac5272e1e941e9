package app.card.edit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.card.change.edit.Hilt_CardEditActivity;

/**
 * Injects CardEditActivity the first time its context becomes available.
 */
public final class InjectContextListener implements OnContextAvailableListener {
    public final Hilt_CardEditActivity activity;

    public InjectContextListener(Hilt_CardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag lives on the activity and is set before injecting, so injection runs once.
        if (!activity.injected) {
            activity.injected = true;
            CardEditActivityInjector injector = (CardEditActivityInjector) activity.generatedComponent();
            injector.injectCardEditActivity();
        }
    }
}
