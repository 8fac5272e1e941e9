/*
 * Adds Hilt injection to a BaseMvpFragment that shows the setup add-social-icon layout. The first
 * onAttach call, with either a Context or an Activity, creates the context wrapper and injects the
 * fragment once via SetupAddSocialIconFragmentInjector, reached through the lazily created
 * component manager. getContext() and onGetLayoutInflater() return contexts wrapped around this
 * fragment, and the ViewModel factory goes through Hilt's fragment factory.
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

public abstract class SetupAddSocialIconFragmentBase extends BaseMvpFragment implements GeneratedComponentManager<Object> {

    /**
     * Null until initializeContextWrapper runs; once set it is kept, so later getContext calls
     * return this same wrapper.
     */
    public ContextWrapper contextWrapper;

    public boolean  disableGetContextFix;
    
    /**
     * Volatile so a reader outside the lock in generatedComponent() never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    public boolean  injected;

    public SetupAddSocialIconFragmentBase() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_setup_add_social_icon);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // onAttach(Context) and onAttach(Activity) both reach this; setting the flag first keeps inject to a single call.
        if (!injected) {
            injected = true;
            ((SetupAddSocialIconFragmentInjector) generatedComponent()).injectSetupAddSocialIconFragment();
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

        // A re-attach must come from the same activity the existing wrapper was made for, or this
        // fails with the given message; the first attach has no wrapper and passes.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((SetupAddSocialIconFragmentInjector) generatedComponent()).injectSetupAddSocialIconFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The manager is built once: the lock and the second null test stop two racing callers
        // from each making one.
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
            // The flag is read once, together with the wrapper, and decides how getContext behaves
            // when the host context is gone.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix not disabled, this returns null, so callers see the
        // fragment as detached; otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }
}
