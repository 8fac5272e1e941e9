/*
 * Provides the Hilt setup for a fragment that inflates fragment_error_sign_up. It wraps the host
 * context so the fragment's component can be found, and on the first attach it fetches that
 * component and calls onAction on it. generatedComponent builds the FragmentComponentManager
 * lazily under componentLock, and injectComponent builds the context wrapper once. getContext and
 * onGetLayoutInflater both hand out that wrapper. Because both onAttach overloads can run during
 * one attach, the injected flag keeps onAction to a single call.
 */
package app.signup;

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

// Hilt base: wraps the context and injects the fragment on first attach.
public abstract class ErrorSignUpFragmentBase extends BaseMvpFragment implements GeneratedComponentManager<Object> {

    /**
     * Created once by injectComponent and never reset, so later attaches reuse the same wrapper.
     */
    public ContextWrapper injectedContext;
    /**
     * Taken from FragmentGetContextFix. When true, getContext keeps returning the wrapper even
     * after super.getContext() becomes null.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes the onAction call happen once. Nothing resets it, so a reattached instance is not
     * injected again.
     */
    public boolean injected = false;

    public ErrorSignUpFragmentBase() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_error_sign_up);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.injectedContext;
        // Fails when a wrapper already exists and belongs to a different activity. A first attach
        // always passes because the wrapper is still null.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectComponent();
        if (!injected) {
            injected = true;
            ((ActionCallback) generatedComponent()).onAction();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
        if (!injected) {
            injected = true;
            ((ActionCallback) generatedComponent()).onAction();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone leaves the parent inflater as it was; this fragment's views inflate with the
        // ContextWrapper wrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Does work only until injectedContext is set. Both fields are computed from the context
     * present at that moment, which is why the callers invoke it after super.onAttach.
     */
    public final void injectComponent() {
        if (injectedContext == null) {
            Context context = super.getContext();
            injectedContext = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment is detached and the flag is false. Otherwise it
        // ensures the wrapper exists and returns it instead of the raw host context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectComponent();
        return injectedContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested by this fragment go through Hilt's
        // fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked read avoids the lock once the manager exists, and the
        // second check inside stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
