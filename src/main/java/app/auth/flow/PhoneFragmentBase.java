package app.auth.flow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

import com.lanvirix.android.snapcard.ui.auth.PhoneFragment;

// Hilt-injected base of the phone number fragment.
public abstract class PhoneFragmentBase extends BaseMvpFragment implements ml.b_2 {

    public jl.i_2 componentManager;
    public boolean disableGetContextFix;
    /**
     * Checked outside the lock in e(). Volatile keeps that unlocked read from seeing a half-built
     * manager.
     */
    public volatile jl.f_2 generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped before injecting, so a repeated attach through either overload skips injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        R = true;
        // Holds on first attach or when re-attached to the same activity. A different activity
        // violates the no-retain rule stated in the message.
        h.d_2.r(
                componentManager == null
                        || jl.f_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ErrorRetryListener_GeneratedInjector injector = (ErrorRetryListener_GeneratedInjector) e();
            PhoneFragment fragment = (PhoneFragment) this;
            injector.onRetry();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ErrorRetryListener_GeneratedInjector injector = (ErrorRetryListener_GeneratedInjector) e();
            PhoneFragment fragment = (PhoneFragment) this;
            injector.onRetry();
        }
    }

    public PhoneFragmentBase() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_phone);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new jl.i_2(inflater, this));
    }

    /**
     * Lazily creates the generated manager once under componentManagerLock, then delegates every
     * call to it.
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
     * The null check makes this idempotent. The flag is fixed from the context present on first
     * call.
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
     * Detached with the flag unset gives null. In every other case the caller gets the wrapper
     * rather than super's context.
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
