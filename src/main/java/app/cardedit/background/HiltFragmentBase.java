/*
 * Hilt-style base for a bottom sheet. On attach, it wraps the host context in a component-aware
 * ContextWrapper and then runs member injection through ClassicFragmentInjector. getContext() and
 * onGetLayoutInflater() both hand out wrapped contexts, so inflated views and context lookups
 * resolve through the fragment component.
 */
package app.cardedit.background;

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
 * Bottom-sheet variant of the Hilt base. generatedComponent is inherited, and injection goes
 * through inject().
 */
public abstract class HiltFragmentBase extends BaseBottomSheetFragment {
    public ContextWrapper contextWrapper;
    /**
     * Set before injecting, so inject() does the work once per instance even if both onAttach
     * overloads run.
     */
    public boolean injectCalled = false;
    /**
     * Captured from the library flag when the wrapper is first built; when true, getContext()
     * keeps returning the wrapper after detach.
     */
    public boolean needsContextWrapper;

    private void initContextWrapper() {
        // The wrapper is built once and reused, so later attaches keep the first one.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),
                    HiltFragmentBase.this);
            this.needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity fails this check, because the cached wrapper still
        // points at the first activity.
        Preconditions.checkState(contextWrapper  == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached with the flag off; otherwise it builds the wrapper on
        // demand and returns it.
        if (super.getContext() == null && !this.needsContextWrapper) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final void inject() {
        if (!this.injectCalled) {
            this.injectCalled = true;
            ((ClassicFragmentInjector)this.generatedComponent()).injectClassicFragment();
        }
    }
}
