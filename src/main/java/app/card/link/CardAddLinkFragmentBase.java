package app.card.link;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

import gl.GetContextFix;

import il.ViewModelFactories;

import jl.HiltComponentManager;
import jl.HiltContextWrapper;

import ml.GeneratedComponentManagerHolder;

public abstract class CardAddLinkFragmentBase extends BaseMvpFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager.
     */
    public volatile HiltComponentManager lazyComponentManager;

    public final Object componentManagerLock = new Object();

    public HiltContextWrapper componentManager;

    public boolean disableGetContext;

    public boolean injected = false;

    public CardAddLinkFragmentBase() {
        // Fully qualified, since R here is the field inherited from the fragment.
        super(com.lanvirix.android.snapcard.R.layout.fragment_card_add_link);
    }


    @Override
    public final void J(Activity activity) {
        R = true;

        HiltContextWrapper contextWrapper = componentManager;
        // Rejects attaching to a different activity, because the existing wrapper is bound to the
        // first context.
        h.Preconditions.checkState(contextWrapper == null || HiltComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // J and K both check this flag, so injection runs once, whichever comes first.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Fails fast if this base is not a CardAddLinkFragment.
            CardAddLinkFragment fragment = (CardAddLinkFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void K(Context context) {
        // The superclass runs first, before the wrapper is built.
        super.K(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Fails fast if this base is not a CardAddLinkFragment.
            CardAddLinkFragment fragment = (CardAddLinkFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater Q(Bundle savedInstanceState) {
        LayoutInflater inflater = super.Q(savedInstanceState);
        // Views inflated by this inflater get the Hilt wrapper as their context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Uses super.n(), because the override below calls this method and would recurse.
            Context context = super.n();
            componentManager = new HiltContextWrapper(context, this);
            disableGetContext = GetContextFix.isDisabled(super.n());
        }
    }

    @Override
    public final Context n() {
        // Returns null only when the base context is null and GetContextFix is not disabled.
        // Otherwise it returns the wrapper.
        if (super.n() == null && !disableGetContext) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory i() {
        return ViewModelFactories.create(this, super.i());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the lock is taken only while the manager is still null.
        if (lazyComponentManager == null) {
            synchronized (componentManagerLock) {
                if (lazyComponentManager == null) {
                    lazyComponentManager = new HiltComponentManager(this);
                }
            }
        }
        return lazyComponentManager.generatedComponent();
    }
}
