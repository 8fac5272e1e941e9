/*
 * Hilt base for a bottom-sheet fragment that wraps the fragment's context in a component-manager
 * context and injects the fragment once on attach. Both onAttach overloads build the wrapper
 * lazily through ensureComponentManager and then call inject. getContext and onGetLayoutInflater
 * hand out wrapped contexts, so inflated views and context lookups see the component. The Activity
 * overload also checks that a repeat attach uses the same activity as the existing wrapper.
 */
package app.card.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.sheet.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltCardFragmentBase extends BaseBottomSheetFragment {
    /**
     * The wrapped context that getContext returns; it stays null until first built, after which it
     * is reused.
     */
    public ContextWrapper componentManager;
    /**
     * Taken from the Hilt flag when the wrapper is built. When true, getContext keeps returning
     * the wrapper even after the base context has become null.
     */
    public boolean needsContext;
    /**
     * Guards inject, so that the component's injection runs at most once per instance.
     */
    public boolean injected = false;

    /**
     * Built once, from super.getContext() rather than getContext(), because the override of getContext() calls back into this
     * method.
     */
    private void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            needsContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentManager;
        // A repeat attach with a different activity throws IllegalStateException, because the
        // existing wrapper still points at the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. If needsContext is false, this
        // returns null; if it is true, this returns the wrapper built earlier.
        if (super.getContext() == null && !needsContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void inject() {
        // The flag is set before injecting, so injection runs at most once even when both onAttach(Activity) and onAttach(Context)
        // run. A throwing first attempt is not retried.
        if (!injected) {
            injected = true;
            FragmentComponentInjector injector = (FragmentComponentInjector) generatedComponent();
            // This cast throws ClassCastException if this base is extended by any class other than
            // CardEditUrlProfileDialogFragment.
            CardEditUrlProfileDialogFragment dialogFragment = (CardEditUrlProfileDialogFragment) this;
            injector.injectFragmentComponent();
        }
    }
}
