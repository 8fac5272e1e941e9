package app.signup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

// Hilt base: wraps the context and injects the fragment on first attach.
public abstract class OtpFragmentBase extends BaseMvpFragment implements ml.b_2 {

    public jl.i_2 injectedContext;
    public boolean contextInjected;
    public volatile jl.f_2 componentManager;
    /**
     * Guards the double-checked creation in e(). Because componentManager is volatile, every
     * thread sees the one published instance.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public OtpFragmentBase() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_otp);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        jl.i_2 context = this.injectedContext;
        // Passes when no wrapped context exists yet or when it maps back to this same activity.
        h.d_2.r(context == null || jl.f_2.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectComponent();
        // Both onAttach overloads share this flag, so injection runs once per instance even after
        // reattaching.
        if (!injected) {
            injected = true;
            ((OtpFragmentComponent) e()).injectFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this overload runs no context check before injecting.
        super.onAttach(context);
        injectComponent();
        if (!injected) {
            injected = true;
            ((OtpFragmentComponent) e()).injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone leaves the parent inflater unchanged while this fragment's views inflate with
        // the jl.i_2 wrapper.
        return layoutInflater.cloneInContext(new jl.i_2(layoutInflater, this));
    }

    public final void injectComponent() {
        if (injectedContext == null) {
            Context context = super.getContext();
            injectedContext = new jl.i_2(context, this);
            contextInjected = gl.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached with contextInjected false. Otherwise it returns the
        // wrapper, never the raw context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectComponent();
        return injectedContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return il.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object e() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new jl.f_2(this);
                }
            }
        }
        return componentManager.e();
    }
}
