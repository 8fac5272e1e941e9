/*
 * Callback taking a Boolean that is only unboxed, so both true and false close the paywall through
 * PaywallFragment.closeActivity; a null or non-Boolean argument throws first.
 */
package app.paywall;

import com.lanvirix.android.snapcard.ui.paywall.PaywallFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaywallStateListener extends Lambda implements Function1 {
    public final PaywallFragment this$0;

    public PaywallStateListener(PaywallFragment paywallFragment) {
        super(1);
        this.this$0 = paywallFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        PaywallFragment.closeActivity(this.this$0);
        return Unit.INSTANCE;
    }
}
