/*
 * Gives a bottom sheet fragment Hilt injection. On attach it lazily wraps the host context in a
 * wrapper tied to this fragment, then injects once through the component from
 * generatedComponent(). getContext() and onGetLayoutInflater() both return that wrapped context in
 * place of the raw one.
 */
package app.auth.flow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.sheet.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

// Hilt-injected base of a bottom sheet fragment.
public abstract class DialogFragmentBase extends BaseBottomSheetFragment {

    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * Does work at most once per instance. The wrapper and the flag are set together from the
     * superclass context and never cleared here, so a later attach reuses them.
     */
    private void initComponentManager() {
        if (componentManager == null) {
            // super.getContext() is used because this class's own getContext() calls back into
            // this method, which would recurse.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // Throws IllegalStateException if a stored wrapper belongs to a different activity than
        // the one now attaching, since the wrapper is kept after detach.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        // The injected flag makes this a no-op when both onAttach overloads run for one attach.
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached with the fix enabled. With the fix disabled, a wrapper
        // made on an earlier attach is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            DialogFragmentInjector injector = (DialogFragmentInjector) generatedComponent();
            // This cast requires the instance to be a SelectCountryDialogFragment; any other
            // subclass throws ClassCastException here.
            SelectCountryDialogFragment fragment = (SelectCountryDialogFragment) this;
            injector.injectDialogFragment();
        }
    }
}
