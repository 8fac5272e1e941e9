/*
 * A Hilt injection base for a bottom-sheet dialog that is built the same way as the enjoy dialog
 * base, minus the layout constructor. getContext returns a lazily made ContextWrapper, and the
 * inflater is cloned around a fresh wrapper on each call. Both attach callbacks set up the wrapper
 * and then call inject, which the injected flag limits to one run. inject requires the generated
 * component to be an InjectableDialogInjector.
 */
package app.enjoy.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableDialogFragmentBase extends app.ui.sheet.BaseBottomSheetFragment {
    /**
     * Fixed by the first ensureContextWrapper call that creates the wrapper; it decides whether
     * getContext returns null or the wrapper once super.getContext() is null.
     */
    public boolean disableGetContextFix;
    public ContextWrapper contextWrapper;
    /**
     * Never cleared in this class, so injection happens at most once for the life of the instance.
     */
    public boolean injected = false;

    private void ensureContextWrapper() {
        // A null super.getContext() still reaches createContextWrapper when getContext runs with
        // the fix flag set and no wrapper yet.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Unlike getContext, this wraps the inflater itself, and the wrapper is not stored.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureContextWrapper so the activity check only compares against a
        // wrapper from a previous attach.
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes only when no wrapper exists yet or FragmentComponentManager.b of the existing wrapper is this
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Repeats the same sequence as onAttach(Activity); the injected flag turns any second call
        // into a no-op.
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Flag is set first, so an exception from the injector leaves the instance marked as
            // injected.
            this.injected = true;
            // Throws ClassCastException unless generatedComponent() implements InjectableDialogInjector.
            InjectableDialogInjector injectableDialogInjector = (InjectableDialogInjector) generatedComponent();
            // Only a RateDialogFragment passes this cast; any other subclass throws
            // ClassCastException.
            RateDialogFragment rateDialogFragment = (RateDialogFragment) this;
            injectableDialogInjector.injectDialog();
        }
    }
}
