package app.setup.template;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

public abstract class HiltSetupTemplateFragment extends BaseMvpFragment implements ml.b_2 {

    public volatile jl.f_2 componentHolder;

    public final Object componentLock = new Object();
    public jl.i_2 componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * Double-checked lazy creation. The holder is volatile, so a thread that sees it non-null also
     * sees it fully built, and it is created only once under componentLock.
     */
    @Override
    public final Object e() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new jl.f_2(this);
                }
            }
        }
        return componentHolder.e();
    }

    public HiltSetupTemplateFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_setup_template);
    }

    @Override
    public final Context n() {
        // Returns null while the base context is null, unless disableGetContextFix is set.
        // Otherwise the wrapping context is built on demand.
        if (super.n() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    public final void initializeComponentContext() {
        // Built once per fragment, so later calls keep the context from the first attach.
        if (componentManager == null) {
            componentManager =
                    new jl.i_2(super.n(), this);
            disableGetContextFix = gl.a_2.a(super.n());
        }
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        initializeComponentContext();
        // K and J both reach this point, and the flag limits injection to whichever runs first.
        if (injected) return;
        injected = true;
        ((FragmentInjector) e()).injectFragment();
        SetupTemplateFragment templateFragment = (SetupTemplateFragment) HiltSetupTemplateFragment.this;
    }

    @Override
    public final void J(Activity activity) {
        super.R = true;
        // Passes only when componentManager is unset or jl.f_2.b of it is this activity. The
        // message rules out retained fragments.
        h.d_2.r(
                componentManager == null
                        || jl.f_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        if (injected) return;
        injected = true;
        ((FragmentInjector) e()).injectFragment();
        SetupTemplateFragment templateFragment = (SetupTemplateFragment) HiltSetupTemplateFragment.this;
    }

    @Override
    public final LayoutInflater Q(Bundle savedInstanceState) {
        LayoutInflater cloned = super.Q(savedInstanceState);
        // Views inflated through this inflater get a jl.i_2 tied to this fragment instead of the
        // plain inflater context.
        return cloned.cloneInContext(new jl.i_2(cloned, this));
    }

    @Override
    public final ViewModelProvider.Factory i() {
        return il.a_2.a(this, super.i());
    }
}
