/*
 * Hilt base for the link-card fragment. It wraps the fragment's context in a component-manager
 * ContextWrapper, injects dependencies once on attach, and routes layout inflation and view-model
 * creation through Hilt. onAttach creates the wrapper via ensureComponentManager before injecting,
 * and getContext and onGetLayoutInflater hand that wrapper out afterwards. The component itself
 * comes from a FragmentComponentManager built lazily on the first call to generatedComponent.
 */
package app.card.link;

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


public abstract class CardAddLinkFragmentBase extends BaseMvpFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first call to generatedComponent; volatile so the unlocked null check there
     * sees a fully published instance.
     */
    public volatile FragmentComponentManager lazyComponentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set once by ensureComponentManager and then returned by getContext; onAttach compares its
     * activity against the new one.
     */
    public ContextWrapper componentManager;

    /**
     * When true, getContext returns the wrapper even if the base context is null.
     */
    public boolean disableGetContext;

    public boolean injected = false;

    public CardAddLinkFragmentBase() {
        // Fully qualified, since R here is the field inherited from the fragment.
        super(com.lanvirix.android.snapcard.R.layout.fragment_card_add_link);
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = componentManager;
        // Throws IllegalStateException if a wrapper already exists for a different activity, so an
        // instance carried over to a new activity fails here and does not inject against the old
        // context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // onAttach(Activity) and onAttach(Context) both check this flag, so injection runs once, whichever comes first.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Fails fast if this base is not a CardAddLinkFragment.
            CardAddLinkFragment fragment = (CardAddLinkFragment) this;
            injector.injectTextFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Fails fast if this base is not a CardAddLinkFragment.
            CardAddLinkFragment fragment = (CardAddLinkFragment) this;
            injector.injectTextFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto the wrapper makes views inflated by this fragment receive the
        // wrapped context, not the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Uses super.getContext(), because the override below calls this method and would recurse.
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and FragmentGetContextFix is not disabled.
        // Otherwise it returns the wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second, inside the lock, stops two threads from each creating one.
        if (lazyComponentManager == null) {
            synchronized (componentManagerLock) {
                if (lazyComponentManager == null) {
                    lazyComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return lazyComponentManager.generatedComponent();
    }
}
