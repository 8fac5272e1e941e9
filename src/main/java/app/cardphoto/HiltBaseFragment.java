/*
 * Hilt base for the add-photo fragment: it wraps the fragment's context so the fragment can be
 * injected. On either attach callback it builds a context wrapper once, creates the component
 * manager lazily under a lock, and runs member injection through the component cast to
 * FragmentInjector. The injected flag makes injection happen only once per instance, even though
 * both onAttach overloads may fire. getContext and the layout inflater hand out the same wrapper,
 * and the view model factory is routed through Hilt.
 */
package app.cardphoto;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.sheet.BaseMvpFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends BaseMvpFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper generatedComponent;
    /**
     * Read from the Hilt flag when the wrapper is first built. When true, getContext keeps
     * returning the wrapper even after the fragment's own context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully built manager
     * created by another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object generatedComponentManagerLock = new Object();
    public boolean injected = false;

    public HiltBaseFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_card_add_photo);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper generatedComponent = this.generatedComponent;
        // Throws IllegalStateException when the fragment is attached again to a different
        // activity. The wrapper is built only once and would still point at the old activity.
        Preconditions.checkState(generatedComponent == null || FragmentComponentManager.findActivity(generatedComponent) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // member injection runs only once per instance
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            CardAddPhotoFragment fragment = (CardAddPhotoFragment) this;
            injector.injectImageFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped by the component manager, so views from this layout
        // see the fragment's Hilt context rather than the bare activity.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the manager is created at most once even if two threads ask at
        // the same time, and later calls skip the lock.
        if (this.generatedComponentManager == null) {
            synchronized (this.generatedComponentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        // Only the first call builds the wrapper; later attaches reuse it, which is why
        // onAttach(Activity) checks that the activity still matches.
        if (this.generatedComponent == null) {
            Context context = super.getContext();
            this.generatedComponent = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Same guard as in onAttach(Activity), so the second attach callback skips injection.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            CardAddPhotoFragment fragment = (CardAddPhotoFragment) this;
            injector.injectImageFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models obtained through this fragment come from
        // Hilt's factory, which falls back to the default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment reports null like a plain fragment. With it
        // disabled, the previously built wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.generatedComponent;
    }
}
