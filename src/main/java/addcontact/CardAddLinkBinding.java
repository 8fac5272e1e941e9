package addcontact;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.network.add.Hilt_AddContactActivity;
import ui.connect.card.AddContactCardInjector;

/**
 * Injects AddContactActivity the first time its context becomes available.
 */
public final class CardAddLinkBinding implements OnContextAvailableListener {
    public final Hilt_AddContactActivity activity;

    public CardAddLinkBinding(Hilt_AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag lives on the activity and is set before injecting, so injection runs once.
        if (!activity.injected) {
            activity.injected = true;
            AddContactCardInjector injector = (AddContactCardInjector) activity.generatedComponent();
            injector.injectAddContactActivity();
        }
    }
}
