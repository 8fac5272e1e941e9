/*
 * Gives the add-contact fragment its injection wiring. Both attach callbacks build one context
 * wrapper and then run the injector, and a flag makes the second callback find the injection
 * already done. The component comes from a single FragmentComponentManager, which
 * generatedComponent() creates lazily under a lock. getContext() and the layout inflater hand out
 * wrappers tied to this fragment, so views and context lookups reach the same component.
 */
package addcontact;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.addcontact.card.AddContactInjector;
import app.ui.sheet.BaseMvpFragment;
import app.ui.sheet.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of AddContactFragment, with the add-contact layout fixed in the constructor. It
 * provides the fragment component, the wrapped context and the Hilt view-model factory, injects
 * once through AddContactInjector, and takes the screen's view model from getBaseViewModel().
 */
public abstract class CardAddContent extends BaseMvpFragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context: built on the first attach or getContext() call, and kept
     * from then on.
     */
    public ContextWrapper componentManager;
    /**
     * Read once, when the wrapper is made; when true, getContext() keeps returning the wrapper
     * even after super.getContext() becomes null.
     */
    public boolean contextFixDisabled;
    /**
     * Set before the injector runs, so the second attach callback skips injection.
     */
    public boolean injected = false;
    /**
     * Volatile, so a thread that sees it non-null without taking the lock also sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();

    public CardAddContent() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_add_contact);
    }

    /** The view model whose loading state the screen shows, or null for none. */
    public abstract BaseViewModel getBaseViewModel();

    /**
     * Forwards to getBaseViewModel(), so each subclass picks the view model through the abstract
     * method alone.
     */
    @Override
    public BaseViewModel getViewModelOwner() {
        return getBaseViewModel();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManagerIfNeeded();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must point to the activity now attaching; a fragment kept across a
        // new activity would still hold the old one and fail here.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManagerIfNeeded();
        injectOnce();
    }

    private void injectOnce() {
        if (!injected) {
            injected = true;
            ((AddContactInjector) generatedComponent()).injectAddContact();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper tied to this fragment, so view-level lookups resolve
        // against this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again inside the lock: two threads can both see null above, and only the
                // first may create the manager.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    private void createComponentManagerIfNeeded() {
        if (componentManager == null) {
            // Uses super.getContext() because this class's getContext() calls this method.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; with the flag false this returns
        // null, and with it true the old wrapper comes back.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        createComponentManagerIfNeeded();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default, so this screen's view models can
        // be built with injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
