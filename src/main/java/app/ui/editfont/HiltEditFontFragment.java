/*
 * Base of EditFontFragment. On attach it wraps the host context in a fragment-bound wrapper before
 * injecting through EditFontEntryPoint. getContext and the layout inflater return that wrapper.
 * The component manager is built lazily under a lock and is shared by injection and the default
 * ViewModel factory.
 */
package app.ui.editfont;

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
 * Base of EditFontFragment with its layout fixed in the constructor. The injected flag makes
 * injection run at most once, whichever of onAttach(Context) or onAttach(Activity) runs first.
 */
public abstract class HiltEditFontFragment extends BaseMvpFragment implements GeneratedComponentManager<Object> {
    /**
     * Built on first need and then kept, so the fragment stays tied to the first host context it
     * saw.
     */
    public ContextWrapper componentManager;
    /**
     * If set, getContext returns the wrapper even once the host context is gone.
     */
    public boolean contextWrapperInjected;
    public boolean injected;
    /**
     * Volatile makes the lock-free null check in generatedComponent safe across threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock;

    public HiltEditFontFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_edit_font);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.createComponentManagerIfNeeded();
        if (!this.injected) {
            this.injected = true;
            EditFontEntryPoint entryPoint = (EditFontEntryPoint) this.generatedComponent();
            EditFontFragment fragment = (EditFontFragment) this;
            entryPoint.injectEditFont();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to another activity than the one behind the existing wrapper throws
        // IllegalStateException. The first attach always passes because no wrapper exists yet.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Ensures the wrapper is in place before injected code can call getContext.
        this.createComponentManagerIfNeeded();
        if (!this.injected) {
            this.injected = true;
            EditFontEntryPoint entryPoint = (EditFontEntryPoint) this.generatedComponent();
            EditFontFragment fragment = (EditFontFragment) this;
            entryPoint.injectEditFont();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater lf = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the fragment-bound wrapper as their context.
        return lf.cloneInContext(FragmentComponentManager.createContextWrapper(lf, this));
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller takes the lock, and the second check inside prevents two threads
        // from creating separate managers.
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
        // Returns null like a detached fragment unless the flag allows the existing wrapper to be
        // used. Otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.contextWrapperInjected) {
            return null;
        }
        this.createComponentManagerIfNeeded();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so ViewModels scoped to this fragment can be
        // injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
