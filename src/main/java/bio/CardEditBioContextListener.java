package bio;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.card.change.edit.bio.Hilt_CardEditBioActivity;
import app.bio.BioActivityInjector;

/**
 * Injects CardEditBioActivity the first time its context becomes available.
 */
public final class CardEditBioContextListener implements OnContextAvailableListener {
    public final Hilt_CardEditBioActivity activity;

    public CardEditBioContextListener(Hilt_CardEditBioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag lives on the activity and is set before injecting, so injection runs once.
        if (!activity.injected) {
            activity.injected = true;
            BioActivityInjector injector = (BioActivityInjector) activity.generatedComponent();
            injector.injectCardEditBioActivity();
        }
    }
}
