/*
 * Hilt base for the job setup fragment, built on BaseMvpFragment with the fragment_setup_job
 * layout. On attach it wraps the host context in a Hilt context wrapper and injects once through
 * the generated component. The inflater, getContext and the default ViewModel factory then use
 * Hilt-aware versions. The component manager is created lazily under componentLock, and the
 * injected flag stops either onAttach overload from injecting twice.
 */
package app.setup2;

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

public abstract class HiltSetupJobFragment extends BaseMvpFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile so a thread that sees a non-null manager in the unlocked check also sees it fully
     * built.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean injected;
    public final Object componentLock;
    public boolean usesParentContext;

    public HiltSetupJobFragment() {
        super(R.layout.fragment_setup_job);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or the wrapper still resolves to this activity.
        // Reattaching to another activity makes checkState throw IllegalStateException.
        boolean bool = (this.contextWrapper == null) || (FragmentComponentManager.findActivity(this.contextWrapper) == activity);
        Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SetupNameComponent component = (SetupNameComponent) generatedComponent();
            SetupJobFragment fragment = (SetupJobFragment) this;
            // Injection runs through SetupNameComponent.injectSetupName, which takes no arguments.
            component.injectSetupName();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SetupNameComponent component = (SetupNameComponent) generatedComponent();
            SetupJobFragment fragment = (SetupJobFragment) this;
            component.injectSetupName();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the lock is taken only while the manager is null. The second check stops
        // two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, alongside creating the wrapper. getContext uses it to decide
            // whether the wrapper is still returned after the host context is gone.
            this.usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null. Otherwise it returns the
        // wrapper, creating it first if needed.
        if (super.getContext() == null && !this.usesParentContext) {
            return null;
        }
        this.initContextWrapper();
        return (Context) this.contextWrapper;
    }
}
