/*
 * Hilt base for the insight fragment, built on BaseMvpFragment with the fragment_insight layout.
 * On attach it sets up a context wrapper tied to the fragment's component once, then injects
 * through InsightEntryPoint once. That wrapper is returned from getContext, and the inflater is
 * cloned with one too. The component manager is created lazily under a lock. The wrapper and the
 * injected flag stay with the instance for later attaches.
 */
package app.insight;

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

public abstract class HiltInsightFragment extends BaseMvpFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContextWrapper;
    public boolean disableGetContext;
    /**
     * Volatile pairs with the lock in generatedComponent, so readers that skip the lock still see
     * a complete manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltInsightFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_insight);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContextWrapper;
        // No wrapper yet means first attach and passes. With a wrapper, the activity it finds must
        // be the one now attaching, or checkState throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Only the first call builds the wrapper, and later attaches reuse it.
        initComponentContext();
        // Inject only on the first attach
        if (!injected) {
            injected = true;
            InsightEntryPoint entryPoint = (InsightEntryPoint) generatedComponent();
            InsightFragment fragment = (InsightFragment) this;
            entryPoint.injectInsight();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same setup and one-time injection, without the activity-match check that the Activity
        // overload performs.
        initComponentContext();
        if (!injected) {
            injected = true;
            InsightEntryPoint entryPoint = (InsightEntryPoint) generatedComponent();
            InsightFragment fragment = (InsightFragment) this;
            entryPoint.injectInsight();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle args) {
        LayoutInflater inflater = super.onGetLayoutInflater(args);
        // Gives views inflated here a context that resolves to the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller, or callers racing it, take the lock. The inner check makes sure
        // just one manager is assigned.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (componentContextWrapper == null) {
            Context context = super.getContext();
            componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Captured together with the wrapper and consulted by getContext when the base context
            // is missing.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only if super.getContext() is null and disableGetContext is false. Otherwise the wrapper,
        // created once, is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            initComponentContext();
            return componentContextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands ViewModel creation through Hilt's fragment factory, keeping the inherited factory
        // as the one it wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
