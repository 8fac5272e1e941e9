/*
 * Hilt base for the card-add header fragment, built on BaseMvpFragment with the
 * fragment_card_add_header layout. On attach it creates a context wrapper bound to the fragment's
 * component once, then injects through CardAddHeaderEntryPoint once. It also hands out that
 * wrapper from getContext and clones the layout inflater with a wrapper as well. The component
 * manager is created lazily and shared. The injected flag and componentContextWrapper persist
 * across re-attachments of the same instance.
 */
package app.cardadd.header;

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

public abstract class HiltCardAddHeaderFragment extends BaseMvpFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContextWrapper;
    public boolean disableGetContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully published by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltCardAddHeaderFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_card_add_header);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContextWrapper;
        // The first attach passes because the wrapper is still null. A later attach passes only if
        // the wrapper's activity is this same activity; otherwise checkState throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Does nothing once a wrapper exists, so a re-attach keeps the wrapper built on the first
        // attach.
        initComponentContext();
        // Inject only on the first attach
        if (!injected) {
            injected = true;
            CardAddHeaderEntryPoint entryPoint = (CardAddHeaderEntryPoint) generatedComponent();
            CardAddHeaderFragment fragment = (CardAddHeaderFragment) this;
            entryPoint.injectCardAddHeader();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // This overload runs the same setup and one-time injection but skips the same-activity
        // check.
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            CardAddHeaderEntryPoint entryPoint = (CardAddHeaderEntryPoint) generatedComponent();
            CardAddHeaderFragment fragment = (CardAddHeaderFragment) this;
            entryPoint.injectCardAddHeader();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context that can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check keeps two threads from both creating one.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (componentContextWrapper == null) {
            Context context = super.getContext();
            componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Read once, at the same time the wrapper is made, and used by getContext to decide
            // whether a missing base context yields null.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when super.getContext() is null and disableGetContext is false. Otherwise the
        // wrapper is returned, created on demand.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so ViewModels obtained with the default factory can be
        // supplied through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
