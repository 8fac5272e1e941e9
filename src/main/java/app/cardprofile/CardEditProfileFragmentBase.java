package app.cardprofile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.sheet.BaseMvpFragment;
import com.lanvirix.android.snapcard.R;
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Injected fragment base whose getContext() hands out a wrapped context and whose injection runs at most
 * once, from whichever attach callback comes first.
 */
public abstract class CardEditProfileFragmentBase extends BaseMvpFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public CardEditProfileFragmentBase() {
        super(R.layout.fragment_card_edit_profile);
    }

    /**
     * The wrapper and the disableGetContextFix flag are computed together, once, from the first
     * attached context. Later calls keep that first wrapper.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // onAttach(Context) and onAttach(Activity) share the injected flag, so injectTour runs at most once even when both
        // callbacks fire.
        if (!this.injected) {
            this.injected = true;
            TourInjector tourInjector = (TourInjector) generatedComponent();
            CardEditProfileFragment fragment = (CardEditProfileFragment) this;
            tourInjector.injectTour();
        }
    }

    /**
     * Double-checked locking: componentManager is volatile and is re-read under componentLock, so
     * at most one instance is ever built.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while the fragment has no context, unless disableGetContextFix was set when
        // the wrapper was built.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps a fresh ContextWrapper around the inflater returned by super.onGetLayoutInflater, so inflated
        // views see the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds only when no wrapper exists yet or FragmentComponentManager.b of the existing wrapper
        // is this same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TourInjector tourInjector = (TourInjector) generatedComponent();
            CardEditProfileFragment fragment = (CardEditProfileFragment) this;
            tourInjector.injectTour();
        }
    }
}
