/*
 * Provides the Hilt setup for a fragment that inflates fragment_otp. It wraps the host context,
 * and on the first attach it casts the component to SignupInjector and calls injectSignup.
 * injectComponent creates the context wrapper once, and getContext and onGetLayoutInflater return
 * it. generatedComponent creates the component manager lazily. The injected flag keeps
 * injectSignup to one call even when both onAttach overloads run.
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
public abstract class OtpFragmentBase extends BaseMvpFragment implements GeneratedComponentManager<Object> {

    /**
     * Built once by injectComponent from the context seen at that moment. Nothing clears it, so
     * later attaches keep the first wrapper.
     */
    public ContextWrapper injectedContext;
    /**
     * When set, getContext still returns the wrapper after the fragment loses its host context.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the double-checked creation in generatedComponent(). Because componentManager is volatile, every
     * thread sees the one published instance.
     */
    public final Object componentLock = new Object();
    /**
     * Never reset, so injection happens once per instance no matter how often it attaches.
     */
    public boolean injected = false;

    public OtpFragmentBase() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_otp);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.injectedContext;
        // A fragment retained and reattached to another activity trips this check. On the first
        // attach the wrapper is null, so it passes.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectComponent();
        if (!injected) {
            injected = true;
            ((SignupInjector) generatedComponent()).injectSignup();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
        if (!injected) {
            injected = true;
            ((SignupInjector) generatedComponent()).injectSignup();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone leaves the parent inflater unchanged while this fragment's views inflate with
        // the ContextWrapper wrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * The null check makes repeated calls cheap. The wrapper and the flag are derived from the
     * context present at the first call after super.onAttach.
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
        // Null is returned only while detached with the flag false. In every other case callers
        // get the wrapper, never the plain host context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectComponent();
        return injectedContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes default view-model creation for this fragment through Hilt's fragment factory,
        // with the normal factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager produces the component itself. This method only ensures a single manager per
        // fragment.
        return componentManager.generatedComponent();
    }
}
