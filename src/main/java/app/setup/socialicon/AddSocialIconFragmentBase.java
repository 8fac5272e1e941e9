/*
 * Adds Hilt injection to a BaseMvpFragment that shows the add-social-icon layout. Whichever
 * onAttach overload runs first sets up a context wrapper for this fragment. It then injects the
 * fragment once, through the component that generatedComponent() returns from a
 * FragmentComponentManager built lazily under a lock. getContext() and onGetLayoutInflater() both
 * return contexts wrapped around this fragment.
 */
package app.setup.socialicon;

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

public abstract class AddSocialIconFragmentBase extends BaseMvpFragment implements GeneratedComponentManager<Object> {

    /**
     * Built by initializeContextWrapper on first attach or first getContext, and never cleared by
     * this class; onAttach(Activity) checks it against the attaching activity.
     */
    public ContextWrapper contextWrapper;

    public boolean  disableGetContextFix;
    
    /**
     * Volatile so a thread that skips the lock in generatedComponent() still sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    public boolean  injected;

    public AddSocialIconFragmentBase() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_add_social_icon);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // Both onAttach(Context) and onAttach(Activity) may run; the flag is set before inject, so it is called only once.
        if (!injected) {
            injected = true;
            ((AddSocialIconFragmentInjector) generatedComponent()).injectAddSocialIconFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;

        // Fails when a later attach brings a different activity than the one the existing wrapper
        // was built over; the first attach has no wrapper yet and always passes.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((AddSocialIconFragmentInjector) generatedComponent()).injectAddSocialIconFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a wrapper for this fragment, so views inflated from it get
        // their context from the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked null test skips the lock once the manager exists, and the
        // second test inside the lock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A missing host context gives null when the fix is not disabled; with the fix disabled, a
        // wrapper built earlier keeps being returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }
}
