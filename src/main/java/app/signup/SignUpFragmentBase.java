/*
 * Provides the Hilt setup for a fragment that inflates fragment_sign_up. It wraps the host
 * context, and on the first attach it casts the component to StepReadyListener and calls
 * injectStepReadyListener. injectComponent creates the wrapper once, and getContext and
 * onGetLayoutInflater both return it. generatedComponent creates the FragmentComponentManager
 * lazily under componentLock. The injected flag limits the listener call to one even when both
 * onAttach overloads run in a single attach.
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
public abstract class SignUpFragmentBase extends BaseMvpFragment implements GeneratedComponentManager<Object> {

    /**
     * Made by the first injectComponent call and kept, so all later context requests return this
     * one wrapper.
     */
    public ContextWrapper injectedContext;
    /**
     * When true, getContext returns the wrapper after the fragment has lost its host context.
     */
    public boolean contextInjected;
    /**
     * Volatile so a manager published under componentLock is visible to threads that read it
     * without locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Not cleared on detach, so injectStepReadyListener runs once per instance.
     */
    public boolean injected = false;

    public SignUpFragmentBase() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_sign_up);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.injectedContext;
        // A wrapper tied to a different activity means the instance was retained across hosts, and
        // this check fails. On a first attach there is no wrapper, so it passes.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectComponent();
        if (!injected) {
            injected = true;
            ((StepReadyListener) generatedComponent()).injectStepReadyListener();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
        if (!injected) {
            injected = true;
            ((StepReadyListener) generatedComponent()).injectStepReadyListener();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the parent inflater unchanged, and this fragment's views inflate through
        // the ContextWrapper wrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Guarded by the null check, so only the first call builds the wrapper and sets the flag,
     * using the context present after super.onAttach.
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
        // Null only when detached with the flag false. Otherwise callers receive the wrapper,
        // created if still missing.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectComponent();
        return injectedContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default view-model lookups for this fragment go through Hilt's fragment factory, which
        // wraps the standard one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer read avoids locking once set, and the inner read
        // stops two threads from each making a manager.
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
