package app.card.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.sheet.BaseBottomSheetFragment;

public abstract class HiltCardFragmentBase extends BaseBottomSheetFragment {
    public jl.i_2 componentManager;
    public boolean needsContext;
    public boolean injected = false;

    /**
     * Built once, from super.n() rather than n(), because the override of n() calls back into this
     * method.
     */
    private void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.n();
            componentManager = new jl.i_2(context, this);
            needsContext = gl.a_2.a(super.n());
        }
    }

    @Override
    public final LayoutInflater Q(Bundle bundle) {
        LayoutInflater inflater = super.Q(bundle);
        return inflater.cloneInContext(new jl.i_2(inflater, this));
    }

    @Override
    public final void J(Activity activity) {
        super.J(activity);
        jl.i_2 wrapper = componentManager;
        h.d_2.r(wrapper == null || jl.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final Context n() {
        if (super.n() == null && !needsContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void injectIfNeeded() {
        // The flag is set before injecting, so injection runs at most once even when both J and K
        // run. A throwing first attempt is not retried.
        if (!injected) {
            injected = true;
            FragmentComponentInjector injector = (FragmentComponentInjector) e();
            // This cast makes the base usable only by CardEditUrlProfileDialogFragment. Any other
            // subclass throws ClassCastException here.
            CardEditUrlProfileDialogFragment dialogFragment = (CardEditUrlProfileDialogFragment) this;
            injector.injectFragmentComponent();
        }
    }
}
