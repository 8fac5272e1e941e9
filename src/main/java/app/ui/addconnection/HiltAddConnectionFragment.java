/*
 * Base of AddConnectionFragment, with its layout fixed in the constructor. On attach it builds a
 * context wrapper tied to this fragment, then runs entry-point injection once. getContext and the
 * layout inflater hand out that wrapper instead of the host context. The component manager is
 * created lazily under a lock and feeds both injection and the default ViewModel factory.
 */
package app.ui.addconnection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

import com.lanvirix.android.snapcard.ui.scan.add.AddConnectionFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltAddConnectionFragment extends BaseMvpFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until createComponentManagerIfNeeded first runs, and never replaced after that, so it
     * stays bound to the first host context.
     */
    public ContextWrapper componentManager;
    /**
     * When true, getContext keeps returning the wrapper even after the host context has gone null.
     */
    public boolean contextWrapperInjected;
    public boolean injected;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock;

    public HiltAddConnectionFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_add_connection);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.createComponentManagerIfNeeded();
        // Both onAttach(Context) and onAttach(Activity) check and set the same flag, so the second of them skips injection.
        if (!this.injected) {
            this.injected = true;
            AddConnectionEntryPoint entryPoint = (AddConnectionEntryPoint) this.generatedComponent();
            AddConnectionFragment fragment = (AddConnectionFragment) this;
            entryPoint.injectAddConnection();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the fragment is attached again to a different activity
        // than the one its existing wrapper was built on. The first attach passes because the
        // wrapper is still null.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before injection, because getContext and injected members may
        // rely on it.
        this.createComponentManagerIfNeeded();
        if (!this.injected) {
            this.injected = true;
            AddConnectionEntryPoint entryPoint = (AddConnectionEntryPoint) this.generatedComponent();
            AddConnectionFragment fragment = (AddConnectionFragment) this;
            entryPoint.injectAddConnection();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater lf = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive the fragment-bound wrapper as their context
        // rather than the plain host context.
        return lf.cloneInContext(FragmentComponentManager.createContextWrapper(lf, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller pays for the lock, and the inner check
        // stops two threads from each creating a manager.
        if(this.generatedComponentManager == null) {
            synchronized(this.componentManagerLock) {
                if(this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    public final void createComponentManagerIfNeeded() {
        if(this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.contextWrapperInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Hands out the wrapped context rather than the host's own one
    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null the way a detached fragment
        // would. Otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextWrapperInjected) {
            return null;
        }
        this.createComponentManagerIfNeeded();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass default, so ViewModels for this fragment can receive
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
