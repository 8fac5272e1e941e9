package app.signup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

// Hilt base: wraps the context and injects the fragment on first attach.
public abstract class OtpPhoneFragmentBase extends BaseMvpFragment implements ml.b_2 {

    public jl.i_2 injectedContext;
    public boolean contextInjected;
    /**
     * Guarded by componentLock in e(). Being volatile lets threads skip the lock once the instance
     * is set.
     */
    public volatile jl.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public OtpPhoneFragmentBase() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_otp_phone);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        jl.i_2 context = this.injectedContext;
        // Passes when no wrapped context exists yet or when it maps back to this same activity.
        h.d_2.r(context == null || jl.f_2.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectComponent();
        // The flag is shared with the Context overload, so onNext is reached once per instance
        // across reattachments.
        if (!injected) {
            injected = true;
            ((NextStepListener) e()).onNext();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // This overload does no context check before injecting.
        super.onAttach(context);
        injectComponent();
        if (!injected) {
            injected = true;
            ((NextStepListener) e()).onNext();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the parent inflater untouched, and views of this fragment inflate through
        // the jl.i_2 wrapper.
        return layoutInflater.cloneInContext(new jl.i_2(layoutInflater, this));
    }

    public final void injectComponent() {
        // The wrapper is built from the first attached context and kept for the life of the
        // instance.
        if (injectedContext == null) {
            Context context = super.getContext();
            injectedContext = new jl.i_2(context, this);
            contextInjected = gl.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and contextInjected is false. Otherwise it always
        // returns the wrapper.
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
