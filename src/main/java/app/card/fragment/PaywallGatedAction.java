/*
 * Callback with one argument that asks the fragment for requestDuplicateCard only when a paywall
 * state exists and is enabled. The argument is unboxed but its value is ignored.
 */
package app.card.fragment;

import com.lanvirix.android.snapcard.ui.paywall.PaywallState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaywallGatedAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final CardFragment fragment;

    @Override
    public final Object invoke(Object value) {
        ((Number) value).intValue();
        PaywallState paywallState = PaywallState.Companion.getInstance();
        // A missing PaywallState instance counts as disabled, so the duplicate request is skipped
        // instead of failing.
        if ((paywallState == null || !paywallState.enabled ? 0 : 1) != 0) {
            CardFragment fragment = this.fragment;
            CardFragment.Companion companion = CardFragment.Companion;
            fragment.requestDuplicateCard();
        }
        return Unit.INSTANCE;
    }

    public PaywallGatedAction(CardFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
