/*
 * Hilt base for the edit-profile fragment that owns its own component manager, created lazily
 * under a lock. Each attach builds the component context wrapper once, then injects through the
 * generated component at most once. getContext, the layout inflater and the default ViewModel
 * factory are all routed through Hilt, so later lookups see the same component.
 */
package app.ui.editprofile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

import com.lanvirix.android.snapcard.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class EditProfileFragmentBase extends BaseMvpFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a thread reading a non-null value outside the lock sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean disableGetContext;

    /**
     * Shared by both attach overloads, so injection happens once even when both run for the same
     * attach.
     */
    public boolean injected = false;

    public EditProfileFragmentBase() {
        super(R.layout.fragment_edit_profile);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so that Hilt can supply ViewModels, with the inherited
        // factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A re-attach must target the activity the existing wrapper was built from; otherwise the
        // state check fails.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponent();
        // The flag is set before the injection call, so a failed injection is not retried on a
        // later attach.
        if (!injected) {
            injected = true;
            EditProfileInjector injector = (EditProfileInjector) generatedComponent();
            // Fails fast if this is not the concrete fragment.
            EditProfileFragment fragment = (EditProfileFragment) this;
            injector.injectEditProfile();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        if (!injected) {
            injected = true;
            EditProfileInjector injector = (EditProfileInjector) generatedComponent();
            EditProfileFragment fragment = (EditProfileFragment) this;
            injector.injectEditProfile();
        }
    }

    public final void initComponent() {
        // Runs its body only once; both the wrapper and the get-context flag are fixed from the
        // first context seen.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a component wrapper so that inflated views resolve against
        // the Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // A missing host context yields null unless the fix is disabled, in which case the wrapper
        // is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            initComponent();
            return contextWrapper;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer check skips locking once the manager exists, and the inner
        // check stops two racing threads from each creating a manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

}
