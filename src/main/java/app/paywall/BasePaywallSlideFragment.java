/*
 * Hilt base for a paywall slide fragment built on fragment_paywall_slide. generatedComponent
 * creates the fragment component on first use and reuses it. Each onAttach overload wraps the host
 * context once via initContext and, while injected is still false, sets it and injects through
 * SlideInjector. The layout inflater, getContext and the default ViewModel factory are then served
 * through Hilt wrappers tied to this fragment.
 */
package app.paywall;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

import com.lanvirix.android.snapcard.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BasePaywallSlideFragment extends BaseMvpFragment implements GeneratedComponentManager<Object> {
    public boolean contextInjected;
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Written under componentLock and read outside it; volatile makes the unlocked read see a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public BasePaywallSlideFragment() {
        super(R.layout.fragment_paywall_slide);
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller into the synchronized block builds the manager; later callers skip
        // the lock entirely once it is set.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws when reattached to another activity, because contextWrapper from the first attach
        // is never replaced.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            SlideInjector injector = (SlideInjector) generatedComponent();
            // Throws ClassCastException unless this is a PaywallSlideFragment.
            PaywallSlideFragment paywallSlideFragment = (PaywallSlideFragment) this;
            injector.injectSlide();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // If both overloads run, the flag keeps injectSlide to a single call.
        if (!this.injected) {
            this.injected = true;
            SlideInjector injector = (SlideInjector) generatedComponent();
            PaywallSlideFragment paywallSlideFragment = (PaywallSlideFragment) this;
            injector.injectSlide();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Every inflater is cloned into a new ContextWrapper built from it and this fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, together with the wrapper; when the fix is disabled,
            // getContext still answers with the wrapper after detachment.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }
}
