/*
 * Hilt base for the form-field screen: a BaseMvpFragment created with the fragment_field layout.
 * On attach it lazily creates one ContextWrapper around the host context and injects a single time
 * through FieldFormInjector. The component comes from a FragmentComponentManager that
 * generatedComponent creates lazily under componentLock. getContext then serves the wrapper,
 * onGetLayoutInflater supplies inflaters bound to this fragment, and view models come from Hilt's
 * fragment factory.
 */
package card.add.form;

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

public abstract class HiltFieldFormFragment extends BaseMvpFragment implements GeneratedComponentManager<Object> {
    /**
     * Built from the host context the first time it is needed and then kept. getContext hands it
     * out instead of the host context.
     */
    public ContextWrapper componentContext;
    /**
     * Set alongside the wrapper. When true, getContext still returns the wrapper once
     * super.getContext() is null.
     */
    public boolean contextInjected;
    /**
     * volatile so the double-checked creation in generatedComponent() publishes a fully built FragmentComponentManager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * onAttach(Activity) and onAttach(Context) both attempt injection; the flag makes injectFieldForm run only once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a repeat attach, the stored wrapper must point at this same activity; a different
        // activity fails the check with the quoted message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((FieldFormInjector) generatedComponent()).injectFieldForm();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh ContextWrapper wraps the parent inflater on every call.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer test avoids locking once the manager exists, and the inner test stops a second
        // manager from being created when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Captures the host context of the first call only.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public HiltFieldFormFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_field);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((FieldFormInjector) generatedComponent()).injectFieldForm();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only if the host context is missing and contextInjected is false.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
