/*
 * Hooks a bottom-sheet dialog fragment into Hilt. Either onAttach overload wraps the host context
 * once through initContext and then calls inject, whose injected flag lets member injection run
 * only on the first attach. getContext and onGetLayoutInflater return Hilt wrappers instead of the
 * raw context, so inflated views resolve against this fragment's component. The contextWrapper,
 * once set, is kept for the fragment's lifetime.
 */
package app.paywall;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.sheet.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseDialogFragment extends BaseBottomSheetFragment {
    public boolean contextInjected;
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must come from the same activity, because the wrapper made on the first
        // attach is reused, not rebuilt.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the library flag reports the fix disabled, getContext keeps returning the
            // wrapper even after the base context becomes null.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            // This cast throws unless the instance is an UpSaleDialogFragment.
            UpSaleDialogFragment upSaleDialogFragment = (UpSaleDialogFragment) this;
            injector.injectPaywallDialog();
        }
    }
}
