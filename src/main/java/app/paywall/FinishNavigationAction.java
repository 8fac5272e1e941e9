/*
 * Closes the paywall from a fragment. It first finishes the host activity with an OK result
 * through a shared extension, then dispatches a back press to it. Each step is skipped when
 * getActivity returns null, so a detached fragment makes the call do nothing.
 */
package app.paywall;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import app.ui.util.ActivityExtensionsKtKt;

import com.lanvirix.android.snapcard.ui.paywall.PaywallFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishNavigationAction extends Lambda implements Function0 {
    public final PaywallFragment this$0;

    public FinishNavigationAction(PaywallFragment paywallFragment) {
        super(0);
        this.this$0 = paywallFragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.this$0.getActivity();
        if (activity != null) {
            ActivityExtensionsKtKt.finishWithResultOk(activity);
        }
        // The activity is fetched again, so the back press also runs only while the fragment still
        // has a host.
        ComponentActivity componentActivity = this.this$0.getActivity();
        if (componentActivity != null) {
            OnBackPressedDispatcher dispatcher = componentActivity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.onBackPressed();
            }
        }
        return Unit.INSTANCE;
    }
}
