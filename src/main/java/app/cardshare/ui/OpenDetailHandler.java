/*
 * Click callback for a ShareCardFragment that acts only when the shared PaywallState is enabled.
 * It first finishes the host activity with an OK result. Then, if the activity is a BaseActivity,
 * it replaces the content of frContainer with a CustomizeQrCodeFragment for the fragment's current
 * card. The int argument is unboxed but not otherwise used.
 */
package app.cardshare.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.R;
import com.lanvirix.android.snapcard.ui.base.BaseActivity;
import com.lanvirix.android.snapcard.ui.card.share.ShareCardFragment;
import com.lanvirix.android.snapcard.ui.paywall.PaywallState;

import app.card.share.CustomizeQrCodeFragment;
import app.ui.util.ActivityExtensionsKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenDetailHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final ShareCardFragment fragment;

    public OpenDetailHandler(final ShareCardFragment shareCardFragment) {
        super(1);
        this.fragment = shareCardFragment;
    }

    @Override
    public final Object invoke(final Object o) {
        ((Number)o).intValue();
        // A null instance or a disabled state makes the whole call a no-op.
        final PaywallState state = PaywallState.Companion.getInstance();
        if (state != null && state.enabled) {
            final FragmentActivity activity = this.fragment.getActivity();
            BaseActivity baseActivity = null;
            if (activity != null) {
                ActivityExtensionsKtKt.finishWithResultOk(activity);
            }
            // The activity is read again rather than reused, and anything other than a
            // BaseActivity skips the replacement.
            final FragmentActivity currentActivity = this.fragment.getActivity();
            if (currentActivity instanceof BaseActivity) {
                baseActivity = (BaseActivity)currentActivity;
            }
            if (baseActivity != null) {
                final String cardId = this.fragment.cardId;
                final CustomizeQrCodeFragment instance = new CustomizeQrCodeFragment();
                final Bundle bundle = new Bundle();
                // A null cardId is stored as a null string under card_id.
                bundle.putString("card_id", cardId);
                instance.setArguments(bundle);
                ActivityExtensionsKtKt.replaceFragment(baseActivity, R.id.frContainer, instance, true, CardRecordCallback.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
