/*
 * Callback with one argument that acts only when a paywall state exists and is enabled. It then
 * launches the add-content activity for a result with a slide-up transition and refreshes all
 * fragments of the host MainActivity. The argument is unboxed but its value is ignored.
 */
package app.card.fragment;

import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity;
import com.lanvirix.android.snapcard.ui.main.MainActivity;
import com.lanvirix.android.snapcard.ui.paywall.PaywallState;

import app.ui.util.ActivityExtensionsKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaywallGatedCardAdd extends kotlin.jvm.internal.Lambda implements Function1 {
    public final CardFragment fragment;

    @Override
    public final Object invoke(Object value) {
        ((Number) value).intValue();
        PaywallState paywallState = PaywallState.Companion.getInstance();
        if ((paywallState == null || !paywallState.enabled ? 0 : 1) != 0) {
            CardFragment fragment = this.fragment;
            // The result returns through the fragment's addContentLauncher. requireActivity throws
            // IllegalStateException if the fragment is detached at this point.
            ActivityExtensionsKtKt.launchActivityForResultSlideUp((androidx.activity.result.ActivityResultLauncher) fragment.addContentLauncher, fragment.requireActivity(), CardAddContentActivity.class, new OpenCardBundleFromBottom(fragment));
            FragmentActivity activity = fragment.getActivity();
            MainActivity mainActivity;
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            } else {
                mainActivity = null;
            }
            if (mainActivity != null) {
                // The refresh runs right after the launch, not once the result arrives, and it is
                // skipped when the host is not a MainActivity.
                mainActivity.refreshAllFragments();
            }
        }
        return Unit.INSTANCE;
    }

    public PaywallGatedCardAdd(CardFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
