/*
 * Listener that performs the paywall activity's Hilt member injection when a context becomes
 * available. It uses the activity's injected flag, so later callbacks do nothing.
 */
package app.paywall;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.paywall.Hilt_PaywallActivity;
import com.lanvirix.android.snapcard.ui.paywall.PaywallActivity;

public final class PaywallActivityInjector implements OnContextAvailableListener {
    public final Hilt_PaywallActivity activity;

    public PaywallActivityInjector(Hilt_PaywallActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, as soon as its context is available
    @Override
    public final void onContextAvailable(Context context) {
        Hilt_PaywallActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            // generatedComponent must implement ActivityInjector, or this cast throws.
            ActivityInjector injector = (ActivityInjector) activity.generatedComponent();
            // The cast throws unless the held activity is a PaywallActivity.
            PaywallActivity paywallActivity = (PaywallActivity) activity;
            injector.injectPaywall();
        }
    }
}
