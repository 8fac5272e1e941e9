/*
 * Attaches Hilt to the phone number fragment. The first attach wraps the host context in a
 * fragment-bound wrapper, and a lazily created FragmentComponentManager supplies the component.
 * That component is cast to ErrorRetryListener and onRetry() is called once. getContext() and the
 * cloned layout inflater both hand out the same wrapper, and view models are built through Hilt's
 * fragment factory layered on the default. The injected flag and the wrapper null check make both
 * onAttach overloads safe to run for one attach.
 */
package app.auth.flow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

import com.lanvirix.android.snapcard.ui.auth.PhoneFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

// Hilt-injected base of the phone number fragment.
public abstract class PhoneFragmentBase extends BaseMvpFragment implements GeneratedComponentManager<Object> {

    /**
     * Holds the wrapper, created lazily and never cleared here, so a later onAttach(Activity) can
     * compare its activity against the new host.
     */
    public ContextWrapper componentManager;
    /**
     * Chosen from the host context at the same moment the wrapper is built, and not re-read later.
     */
    public boolean disableGetContextFix;
    /**
     * Checked outside the lock in generatedComponent(). Volatile keeps that unlocked read from seeing a half-built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * A one-way flag: once true, neither onAttach overload calls into the component again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the stored wrapper's activity differs from the
        // attaching one; the check passes on the first attach, when no wrapper exists.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ErrorRetryListener injector = (ErrorRetryListener) generatedComponent();
            // Only a PhoneFragment instance gets past this cast; any other subclass throws
            // ClassCastException.
            PhoneFragment fragment = (PhoneFragment) this;
            // Calls onRetry() after initComponentManager(), so the wrapper is in place before the
            // component is used.
            injector.onRetry();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Does not repeat the activity check; it only builds the wrapper if it is still missing.
        initComponentManager();
        if (!injected) {
            injected = true;
            ErrorRetryListener injector = (ErrorRetryListener) generatedComponent();
            PhoneFragment fragment = (PhoneFragment) this;
            injector.onRetry();
        }
    }

    public PhoneFragmentBase() {
        // Passes the fragment_phone layout id to the superclass.
        super(com.lanvirix.android.snapcard.R.layout.fragment_phone);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the inflater's settings while swapping in the Hilt wrapper as the context
        // for inflated views.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer test avoids the lock after first use, and the inner
        // test ensures only one manager is made.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The component comes from the single manager instance, whichever thread created it.
        return generatedComponentManager.generatedComponent();
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            // Uses super.getContext(), since calling the overridden getContext() here would loop
            // back into this method.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultProviderFactory = super.getDefaultViewModelProviderFactory();
        // Routes view model creation through Hilt's fragment factory, with the default factory
        // supplied as its base.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                defaultProviderFactory
        );
    }

    @Override
    public final Context getContext() {
        // Example: once detached with the fix enabled, null is returned; with the fix disabled the
        // earlier wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }
}
