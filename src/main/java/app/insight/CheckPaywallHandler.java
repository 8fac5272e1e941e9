/*
 * Callback taking a number. If a PaywallState instance exists and is enabled, it asks the host
 * MainActivity to refresh all its fragments. Otherwise, or when the host is not a MainActivity, it
 * does nothing.
 */
package app.insight;

import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.main.MainActivity;
import com.lanvirix.android.snapcard.ui.paywall.PaywallState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckPaywallHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final InsightFragment fragment;

    public CheckPaywallHandler(InsightFragment insightFragment){
        super(1);
        this.fragment = insightFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        PaywallState paywallState = PaywallState.Companion.getInstance();
        // A missing PaywallState instance counts as disabled, so no refresh happens.
        boolean enabled = paywallState != null && paywallState.enabled;
        if (enabled) {
            FragmentActivity activity = fragment.getActivity();
            // The safe cast yields null when the fragment is detached or hosted by another
            // activity, and the refresh is then skipped.
            MainActivity mainActivity = (activity instanceof MainActivity ? (MainActivity) activity : null);
            if (mainActivity != null) {
                mainActivity.refreshAllFragments();
            }
        }
        return Unit.INSTANCE;
    }
}
