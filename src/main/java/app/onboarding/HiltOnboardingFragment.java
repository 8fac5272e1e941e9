/*
 * Gives the onboarding fragment a dependency component and a wrapped context, which it hands out
 * through getContext and its layout inflater. On attach, initializeComponentContext wraps the host
 * context, then the component from generatedComponent injects the fragment, and the injected flag
 * keeps that to one call. The component holder is built lazily under componentLock, so any thread
 * may call generatedComponent. The wrapper belongs to the first host activity, and
 * onAttach(Activity) checks this.
 */
package app.onboarding;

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

/**
 * Builds its context wrapper and component once per instance. Injection runs on whichever of onAttach(Activity) or
 * onAttach(Context) comes first.
 */
public abstract class HiltOnboardingFragment extends BaseMvpFragment implements GeneratedComponentManager<Object> {

    /**
     * Wrapper around the host context, null until initializeComponentContext first runs; that
     * method only sets it while it is null.
     */
    public ContextWrapper componentManager;
    public boolean disableGetContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a holder fully built by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock;
    public boolean injected;

    public HiltOnboardingFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_onboarding);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the context fix is disabled, in which case the
        // wrapper is returned even without a host context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            initializeComponentContext();

            return componentManager;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;
        // A retained fragment reattached to a new activity would keep a wrapper around the old
        // one, so the state check throws in that case.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();

        // The flag makes sure only one of onAttach(Activity) and onAttach(Context) performs the injection.
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            OnboardingFragment fragment = (OnboardingFragment) this;
            component.injectOnboardingFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initializeComponentContext();

        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            OnboardingFragment fragment = (OnboardingFragment) this;
            component.injectOnboardingFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);

        // Views inflated through the cloned inflater get the fragment's context wrapper as their
        // context.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    // The second check inside the lock stops two threads that both passed the
                    // first check from building two holders.
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (componentManager == null) {
            // Relies on super.getContext() returning the host context, so this must only run once
            // attachment has begun.
            ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentManager = contextWrapper;
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
