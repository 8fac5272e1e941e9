/*
 * A Hilt injection base for the enjoy dialog. It gives getContext and the layout inflater a
 * ContextWrapper from FragmentComponentManager, and runs member injection once from either attach
 * callback. ensureContextWrapper creates the wrapper lazily and reads the get-context-fix flag in
 * the same step, so the first call that finds no wrapper sets both. inject casts the generated
 * component to EnjoyDialogInjector and uses the injected flag as a one-shot guard.
 */
package app.enjoy.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lanvirix.android.snapcard.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class EnjoyDialogFragmentBase extends app.ui.sheet.FullWidthDialogFragment {
    /**
     * When true, getContext still returns the stored wrapper after super.getContext() becomes
     * null; when false, it returns null then.
     */
    public boolean disableGetContextFix;
    /**
     * Within this class, created once when first needed and then reused; onAttach(Activity) checks
     * it against each new activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * One-shot guard for inject. This class never resets it, so an instance attached a second time
     * is not injected again.
     */
    public boolean injected = false;

    public EnjoyDialogFragmentBase() {
        super(R.layout.fragment_dialog_enjoy);
    }

    /**
     * The flag is read only in the same branch that creates the wrapper, so it keeps the value
     * from that first call.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is built around the inflater on every call; the cached contextWrapper is
        // not reused here.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        // Unlike the card profile base, this onAttach(Activity) calls super.onAttach(activity) before the check.
        super.onAttach(activity);
        // Read before ensureContextWrapper runs, so the check sees only a wrapper left from an
        // earlier attach, never one made by this call.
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
        // This runs after onAttach(Activity) on the same attach, and the injected flag makes the second call a
        // no-op.
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; with the fix flag false this returns
        // null, with it true it returns the wrapper kept from attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Set before the injector call, so if injection throws, later calls do not retry it.
            this.injected = true;
            // Throws ClassCastException unless generatedComponent() implements EnjoyDialogInjector.
            EnjoyDialogInjector enjoyDialogInjector = (EnjoyDialogInjector) generatedComponent();
            // Any subclass other than RatingDialogFragment fails here with ClassCastException.
            RatingDialogFragment ratingDialogFragment = (RatingDialogFragment) this;
            enjoyDialogInjector.injectEnjoyDialog();
        }
    }
}
