package app.enjoy.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Bottom sheet base with a wrapped context and one-time injection shared by both attach callbacks.
 */
public abstract class InjectableDialogFragmentBase extends app.ui.sheet.BaseBottomSheetFragment {
    public boolean disableGetContextFix;
    public jl.i_2 contextWrapper;
    public boolean injected = false;

    /**
     * Created once, together with disableGetContextFix, from the first context seen.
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
        // The injected flag makes the later of the two attach calls a no-op.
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
            // Throws ClassCastException unless e() implements InjectableDialogInjector.
            InjectableDialogInjector injectableDialogInjector = (InjectableDialogInjector) e();
            RateDialogFragment rateDialogFragment = (RateDialogFragment) this;
            injectableDialogInjector.injectDialog();
        }
    }
}
