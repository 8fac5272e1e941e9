/*
 * Sets up Hilt for the OTP fragment. On attach it wraps the host context in a fragment-bound
 * wrapper, lazily builds one FragmentComponentManager under a lock, and injects the fragment once
 * through the component, cast to OtpFragmentInjector. The same wrapper is then served from
 * getContext() and placed in the layout inflater, and view model creation goes through Hilt's
 * fragment factory. The injected flag and the null checks mean repeated onAttach calls, including
 * both overloads for one attach, do the setup only once.
 */
package app.auth.flow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

// Hilt-injected base of the OTP code fragment.
public abstract class OtpFragmentBase extends BaseMvpFragment implements GeneratedComponentManager<Object> {
    /**
     * Set once by initComponentManager() and never cleared here, so it outlives a detach;
     * onAttach(Activity) relies on that to detect a different activity.
     */
    public ContextWrapper componentManager;
    /**
     * Read in getContext(). When true, a detached fragment still gets the stored wrapper instead
     * of null.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Guards only the first creation of generatedComponentManager in generatedComponent(). The field is volatile,
     * so the unlocked null check sees a fully built instance.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Makes injection one-time across both onAttach overloads and any later reattach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException if the kept wrapper belongs to another activity, which
        // can only happen when this same instance is attached to a new host.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initComponentManager();
        if (!injected) {
            injected = true;
            OtpFragmentInjector injector = (OtpFragmentInjector) generatedComponent();
            // This cast requires the instance to be an EmailOtpFragment; any other subclass throws
            // ClassCastException before injection.
            EmailOtpFragment fragment = (EmailOtpFragment) this;
            injector.injectOtpFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // There is no activity check here. If no wrapper exists yet, one is built from whatever
        // context super now reports.
        initComponentManager();
        if (!injected) {
            injected = true;
            OtpFragmentInjector injector = (OtpFragmentInjector) generatedComponent();
            EmailOtpFragment fragment = (EmailOtpFragment) this;
            injector.injectOtpFragment();
        }
    }

    public OtpFragmentBase() {
        // Passes the fragment_otp layout id to the superclass.
        super(com.lanvirix.android.snapcard.R.layout.fragment_otp);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the Hilt wrapper as their context rather than the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Each call asks the single manager for its component. The manager is created on first
        // use, whether from onAttach or any other caller.
        return generatedComponentManager.generatedComponent();
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            // super.getContext() is used because the overridden getContext() calls this method,
            // which would recurse.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultProviderFactory = super.getDefaultViewModelProviderFactory();
        // View models requested from this fragment go through Hilt's fragment factory, built on
        // the default factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                defaultProviderFactory
        );
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super returns null. With the fix enabled the result is null; with
        // it disabled the earlier wrapper comes back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }
}
