package app.enjoy.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanvirix.android.snapcard.R;

/**
 * Full-width dialog base with a wrapped context and one-time injection shared by both attach
 * callbacks.
 */
public abstract class EnjoyDialogFragmentBase extends app.ui.sheet.FullWidthDialogFragment {
    public boolean disableGetContextFix;
    public jl.i_2 contextWrapper;
    public boolean injected = false;

    public EnjoyDialogFragmentBase() {
        super(R.layout.fragment_dialog_enjoy);
    }

    /**
     * Built once, so the disableGetContextFix flag reflects only the first attached context.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.n();
            this.contextWrapper = new jl.i_2(context, this);
            this.disableGetContextFix = gl.a_2.a(super.n());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater Q(Bundle bundle) {
        LayoutInflater inflater = super.Q(bundle);
        return inflater.cloneInContext(new jl.i_2(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void J(Activity activity) {
        // Unlike the card profile base, this J calls super.J before the check.
        super.J(activity);
        jl.i_2 contextWrapper = this.contextWrapper;
        // Passes only when no wrapper exists yet or jl.f_2.b of the existing wrapper is this
        // activity.
        h.d_2.r(contextWrapper == null || jl.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void K(Context context) {
        super.K(context);
        ensureContextWrapper();
        // This runs after J on the same attach, and the injected flag makes the second call a
        // no-op.
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context n() {
        // Returns null with no host context unless disableGetContextFix is set.
        if (super.n() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException unless e() implements EnjoyDialogInjector.
            EnjoyDialogInjector enjoyDialogInjector = (EnjoyDialogInjector) e();
            RatingDialogFragment ratingDialogFragment = (RatingDialogFragment) this;
            enjoyDialogInjector.injectEnjoyDialog();
        }
    }
}
