package app.auth.flow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

// Hilt-injected base of the OTP code fragment.
public abstract class OtpFragmentBase extends BaseMvpFragment implements ml.b_2 {
    public jl.i_2 componentManager;
    public boolean disableGetContextFix;
    public volatile jl.f_2 generatedComponentManager;
    /**
     * Guards only the first creation of generatedComponentManager in e(). The field is volatile,
     * so the unlocked null check sees a fully built instance.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so a second onAttach through either overload never injects
     * again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        R = true;
        // The condition holds on first attach, or when re-attached to the same activity. Its
        // message states the rule that these fragments must not be retained.
        h.d_2.r(
                componentManager == null
                        || jl.f_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initComponentManager();
        if (!injected) {
            injected = true;
            OtpFragmentGeneratedInjector injector = (OtpFragmentGeneratedInjector) e();
            OtpFragment fragment = (OtpFragment) this;
            injector.injectOtpFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            OtpFragmentGeneratedInjector injector = (OtpFragmentGeneratedInjector) e();
            OtpFragment fragment = (OtpFragment) this;
            injector.injectOtpFragment();
        }
    }

    public OtpFragmentBase() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_otp);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new jl.i_2(inflater, this));
    }

    /**
     * Double-checked locking. The outer check skips the lock once the manager exists. The inner
     * check stops two threads that both saw null from each creating one.
     */
    @Override
    public final Object e() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new jl.f_2(this);
                }
            }
        }
        return generatedComponentManager.e();
    }

    /**
     * Runs once. Later calls keep the first wrapper and the flag computed from the context seen at
     * that time.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new jl.i_2(super.getContext(), this);
            disableGetContextFix = gl.a_2.a(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultProviderFactory = super.getDefaultViewModelProviderFactory();
        return il.a_2.a(
                this,
                defaultProviderFactory
        );
    }

    /**
     * Returns null while detached unless disableGetContextFix was set. Otherwise it returns the
     * componentManager wrapper, not the raw context.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }
}
