/*
 * Hilt-style base for the connection-editing fragment. A lazily built FragmentComponentManager
 * supplies the component, and a context wrapper built once replaces the fragment's context. The
 * layout inflater and the view-model factory are wrapped around the same component. Each attach
 * overload first creates the context wrapper, then injects through EditConnectionEntryPoint if the
 * injected flag is still false, so only the first attach injects. Reattaching to a different
 * activity is refused.
 */
package app.ui.editconnection;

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

public abstract class EditConnectionFragmentBase extends BaseMvpFragment implements GeneratedComponentManager<Object> {
    /**
     * generatedComponent reads this without the lock first, so it is volatile for other threads to
     * see the manager only after it is fully constructed.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = (Object)(new Object());

    public ContextWrapper componentContext;

    /**
     * Set from the host context when the wrapper is built. When true, getContext returns the
     * wrapper even after the host context has become null.
     */
    public boolean contextInjected;

    public boolean injected;

    public EditConnectionFragmentBase() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_edit_connection);
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity;
        // sameActivity is true on the first attach, when no wrapper exists yet, or when the
        // activity recovered from the stored wrapper is the one being attached. For example, a
        // fragment kept across a move to a new activity gets false here, and checkState fails.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        // Both onAttach(Activity) and onAttach(Context) reach this block, and the flag limits inject to a single call.
        if (!this.injected) {
            this.injected = true;
            EditConnectionEntryPoint entryPoint = (EditConnectionEntryPoint) this.generatedComponent();
            EditConnectionFragment fragment = (EditConnectionFragment) this;
            entryPoint.injectEditConnection();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity check and relies on the wrapper from
        // initComponentContext, which is never rebuilt once it is set.
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            EditConnectionEntryPoint entryPoint = (EditConnectionEntryPoint) this.generatedComponent();
            EditConnectionFragment fragment = (EditConnectionFragment) this;
            entryPoint.injectEditConnection();
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context wrapper bound to this fragment rather
        // than the bare host context.
        return original.cloneInContext((Context)(FragmentComponentManager.createContextWrapper(original, this)));
    }

    @Override
    public final Context getContext() {
        final Context superContext = super.getContext();
        if (superContext == null && !this.contextInjected) {
            return null;
        }
        this.initComponentContext();
        return (Context)this.componentContext;
    }

    // Creates the component manager once, using double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        final Object result = this.componentManager.generatedComponent();
        return result;
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
