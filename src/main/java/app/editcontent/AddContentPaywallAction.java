/*
 * Handles a one-argument click callback on the card content edit screen. When the shared
 * PaywallState instance exists and is enabled, it launches CardAddContentActivity through the
 * fragment's cardPickerLauncher and then sets a result on the host activity; otherwise it does
 * nothing and returns Unit.
 */
package app.editcontent;

import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity;
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditFragment;
import com.lanvirix.android.snapcard.ui.paywall.PaywallState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.activity.result.ActivityResultLauncher;
import app.ui.util.ActivityExtensionsKtKt;

public final class AddContentPaywallAction extends Lambda implements Function1 {
    public final CardContentEditFragment fragment;

    public AddContentPaywallAction(CardContentEditFragment cardContentEditFragment) {
        super(1);
        this.fragment = cardContentEditFragment;
    }

    @Override

    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        PaywallState.InstanceHolder companion = PaywallState.Companion;
        PaywallState current = companion.getInstance();
        // Starts true and becomes false only when an instance exists with enabled set, so a null
        // instance is treated the same as a disabled one.
        boolean disabled = true;
        if (!(current == null || !current.enabled)) {
            disabled = false;
        }
        if (!disabled) {
            CardContentEditFragment cardContentEditFragment = this.fragment;
            // The launch extras come from a SizeExtrasBuilder built around the same fragment.
            ActivityExtensionsKtKt.launchActivityForResult((ActivityResultLauncher) cardContentEditFragment.cardPickerLauncher, cardContentEditFragment.getActivity(), CardAddContentActivity.class, new SizeExtrasBuilder(cardContentEditFragment));
            FragmentActivity activity = this.fragment.getActivity();
            // The fragment may be detached by now, so the result is set only when an activity is
            // present.
            if (activity != null) {
                ActivityExtensionsKtKt.setResultWithExtras(activity, EmptyBundleAction.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
