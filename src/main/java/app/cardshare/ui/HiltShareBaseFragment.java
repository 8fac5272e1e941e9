/*
 * Hilt injection plumbing for a bottom-sheet fragment. On attach it builds one component-aware
 * ContextWrapper around the host context, then injects once by casting the generated component to
 * ShareBaseInjector. getContext hands out that cached wrapper. onGetLayoutInflater clones
 * inflaters into a fresh wrapper so that views inflated here see the fragment's component.
 */
package app.cardshare.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.sheet.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Unlike the other forms, onAttach(Activity) calls super.onAttach(activity) first, and both onAttach(Activity) and onAttach(Context) go through the shared inject().
 */
public abstract class HiltShareBaseFragment extends BaseBottomSheetFragment {
    /**
     * Created by the first ensureComponentContext call and returned by getContext in place of the
     * raw host context from then on.
     */
    public ContextWrapper componentContext;
    /**
     * Set together with the wrapper. When true, getContext keeps returning the wrapper after the
     * host context is gone.
     */
    public boolean contextInjected;
    /**
     * Guards inject() so that injectShareBase runs at most once per instance.
     */
    public boolean injected = false;

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper from an earlier attach must belong to this same activity, otherwise the check
        // fails with the quoted message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is absent and contextInjected is false;
        // otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ShareBaseInjector) generatedComponent()).injectShareBase();
        }
    }
}
