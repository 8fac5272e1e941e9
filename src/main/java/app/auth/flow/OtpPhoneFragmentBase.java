/*
 * Adds Hilt setup to the phone OTP fragment. On attach the host context is wrapped once in a
 * fragment-bound wrapper. One FragmentComponentManager is built lazily under a lock, and its
 * component is cast to AccountDeleteListener for a single onAccountDelete() call. The wrapper is
 * reused by getContext() and by the cloned layout inflater, and the default view model factory is
 * passed through Hilt's fragment factory. The injected flag and the null check on componentManager
 * keep this work to one run per instance, even when both onAttach overloads fire.
 */
package app.auth.flow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

import com.lanvirix.android.snapcard.ui.auth.OtpPhoneFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

// Hilt-injected base of the OTP phone fragment.
public abstract class OtpPhoneFragmentBase extends BaseMvpFragment implements GeneratedComponentManager<Object> {

    /**
     * Built on the first attach and kept afterwards; nothing in this class resets it.
     */
    public ContextWrapper componentManager;
    /**
     * Captured alongside the wrapper. It decides whether getContext() returns null once the
     * fragment is detached.
     */
    public boolean disableGetContextFix;
    /**
     * Read without the lock in generatedComponent(), so it must stay volatile for the double-checked creation to
     * publish a complete instance.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * The lock taken only when generatedComponentManager is still null.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Set before the component call in either onAttach, so the second overload skips it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A stored wrapper tied to another activity means this instance is being reattached to a
        // new host, and the check throws IllegalStateException.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            AccountDeleteListener injector = (AccountDeleteListener) generatedComponent();
            // Requires the instance to be an OtpPhoneFragment, otherwise ClassCastException is
            // thrown.
            OtpPhoneFragment fragment = (OtpPhoneFragment) this;
            // Calls onAccountDelete() once, after the wrapper exists, so the component can see
            // this fragment's context.
            injector.onAccountDelete();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Reuses any existing wrapper; only the first attach builds one.
        initComponentManager();
        if (!injected) {
            injected = true;
            AccountDeleteListener injector = (AccountDeleteListener) generatedComponent();
            OtpPhoneFragment fragment = (OtpPhoneFragment) this;
            injector.onAccountDelete();
        }
    }

    public OtpPhoneFragmentBase() {
        // Passes the fragment_otp_phone layout id to the superclass.
        super(com.lanvirix.android.snapcard.R.layout.fragment_otp_phone);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the Hilt wrapper, so views inflated through it resolve against this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips locking once the manager exists; the second check inside the
        // lock stops two threads from each creating one.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager, which supplies the component object cast in onAttach.
        return generatedComponentManager.generatedComponent();
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            // Reads the raw context from super because this class's getContext() would call back
            // into this method.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultProviderFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's fragment factory wraps the default one, so every view model request from this
        // fragment passes through it.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                defaultProviderFactory
        );
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host and the fix is enabled. Otherwise the stored
        // wrapper is returned, building it first if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }
}
