/*
 * Hilt base for the edit-button screen. It wraps the fragment's context in a component context
 * wrapper, builds the fragment component lazily, and injects the fragment once when it attaches.
 * Each attach path and getContext calls initializeComponentContext first, so the wrapper exists
 * before it is used. generatedComponent creates its FragmentComponentManager under componentLock,
 * and the result is cast to EditButtonEntryPoint for injection. The layout inflater and the
 * default ViewModel factory are routed through Hilt as well, so inflated views and view models
 * resolve through the same component.
 */
package app.card.editbutton;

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

/**
 * Base class for EditButtonFragment. It holds the component and the context wrapper, and injects
 * exactly once across both the onAttach(Context) and onAttach(Activity) attach paths.
 */
public abstract class HiltEditButtonFragment extends BaseMvpFragment implements GeneratedComponentManager<Object> {

    /**
     * Null until generatedComponent() first runs. After that, every call reuses it.
     */
    public volatile FragmentComponentManager generatedComponent;

    /**
     * Context wrapper built from the host context. getContext returns it, and onAttach(Activity)
     * checks that it still points at the same activity.
     */
    public ContextWrapper componentManager;

    /**
     * Read when the wrapper is built. When true, getContext builds and returns the wrapper even
     * while the base context is null.
     */
    public boolean disableGetContext;

    /**
     * Guards the lazy creation of generatedComponent. The field is volatile so that the
     * double-checked read in generatedComponent() sees a fully built component.
     */
    public final Object componentLock;

    /**
     * Set before the inject call, so whichever onAttach runs second skips injecting.
     */
    public boolean injected;

    public HiltEditButtonFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_edit_button);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested without an explicit factory are
        // created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper. Later calls keep it, which is why
        // onAttach(Activity) checks it against the new activity.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // onAttach(Context) and onAttach(Activity) can both run, so the injected flag keeps inject from running twice.
        if (!injected) {
            injected = true;
            EditButtonEntryPoint entryPoint = (EditButtonEntryPoint) generatedComponent();
            EditButtonFragment fragment = (EditButtonFragment) this;
            entryPoint.injectEditButton();
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag off, this returns null, as a detached fragment would,
        // instead of building a wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;
        // On a later attach, the existing wrapper must resolve to the same activity. A fragment
        // retained across activities fails here with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            EditButtonEntryPoint entryPoint = (EditButtonEntryPoint) generatedComponent();
            EditButtonFragment fragment = (EditButtonFragment) this;
            entryPoint.injectEditButton();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a component wrapper, so views inflated by this fragment can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The outer read skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }
}
