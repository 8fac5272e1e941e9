/*
 * Hilt plumbing for the network screen, which inflates fragment_network. It creates one
 * FragmentComponentManager under a lock and exposes a context wrapper over the host context
 * through getContext and the layout inflater. On the first attach it casts the component to
 * Refreshable and calls refresh exactly once, whichever onAttach overload runs.
 * initComponentManager sets up the wrapper and the context-fix flag and is called before either is
 * read.
 */
package app.network;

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

public abstract class NetworkBaseFragment extends BaseMvpFragment implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    public boolean disableGetContext;
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    /**
     * Set by the first onAttach so later attaches skip refresh.
     */
    public boolean injected;

    public NetworkBaseFragment() {
        super(R.layout.fragment_network);
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field guarantees that one manager is shared across
        // threads.
        if (this.generatedComponentHolder == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
            return this.generatedComponentHolder.generatedComponent();
        } else {
            return this.generatedComponentHolder.generatedComponent();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity;
        // A second attach to a different activity than the wrapper's fails the checkState below.
        if (this.componentManager != null && FragmentComponentManager.findActivity(this.componentManager) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        // One attach may invoke both overloads, and the flag prevents a second refresh.
        if (!this.injected) {
            this.injected = true;
            Refreshable injector = (Refreshable) this.generatedComponent();
            // The cast requires this instance to be a NetworkFragment.
            NetworkFragment fragment = (NetworkFragment) this;
            injector.refresh();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            Refreshable injector = (Refreshable) this.generatedComponent();
            NetworkFragment fragment = (NetworkFragment) this;
            injector.refresh();
        }
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Built only on the first call, from the context present at attach time.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that wraps this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Null while detached unless the fix is disabled; otherwise the stored wrapper is
        // returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.initComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
