package app.card.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.sheet.BaseMvpFragment;
import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of CardEditFragment (layout fragment_card_edit): the same pattern as the other
 * fragments' Hilt bases, injecting through app.card.edit.FragmentInjector.
 */
public abstract class HiltCardEditFragment extends BaseMvpFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean needsContext;
    public volatile FragmentComponentManager componentManagerCache;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // Marks the fragment as having gone through the base onAttach.
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Set before injecting, so onAttach(Activity) and onAttach(Context) together inject at most once, and a throwing injection
        // is not retried.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            CardEditFragment fragment = (CardEditFragment) this;
            injector.injectCardEditFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets readers skip the lock once it is set,
        // and the lock makes sure only one FragmentComponentManager is ever created.
        if (componentManagerCache == null) {
            synchronized (lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerCache.generatedComponent();
    }

    /**
     * Reads super.getContext() directly, because calling getContext() here would recurse: getContext() calls this method.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            needsContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public HiltCardEditFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_card_edit);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            CardEditFragment fragment = (CardEditFragment) this;
            injector.injectCardEditFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While super.getContext() is null, null is returned unless needsContext was set. Otherwise the
        // component manager is built on demand and returned.
        if (super.getContext() == null && !needsContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }
}
