/*
 * Base for the action-more card dialog that ties the fragment to Hilt. On attach, it builds one
 * component-backed context wrapper and then injects through the generated component at most once.
 * getContext and the layout inflater both hand out wrapped contexts. The wrapper and the
 * get-context flag are shared state set only by initComponent, which both attach overloads and
 * getContext go through.
 */
package app.ui.actionmore;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.sheet.FullWidthDialogFragment;

import com.lanvirix.android.snapcard.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Dialog base that routes its context and inflater through a ContextWrapper so injection uses
 * the Hilt component.
 */
public abstract class ActionMoreCardDialogBase extends FullWidthDialogFragment {

    /**
     * Null until the first initComponent call; after that it is reused for the life of the
     * instance.
     */
    public ContextWrapper contextWrapper;

    /**
     * When true, getContext keeps returning the wrapper even after the host context has gone.
     */
    public boolean disableGetContext;

    /**
     * Guards inject so that component injection runs at most once per instance, even across
     * repeated attaches.
     */
    public boolean injected = false;

    public ActionMoreCardDialogBase() {
        super(R.layout.fragment_dialog_action_more_card);
    }

    /**
     * Creates the context wrapper once and reads whether the get-context fix is disabled.
     */
    private void initComponent() {
        // The wrapper and the flag are set together, so a non-null wrapper means the flag has been
        // read as well.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a component wrapper so that views inflated through it
        // resolve against the Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A repeat attach is accepted only when it is to the same activity the existing wrapper
        // was built from; a different activity fails the state check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponent();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        inject();
    }

    @Override
    public final Context getContext() {
        // Returns null when the host has no context, unless the fix is disabled; in that case the
        // wrapper is returned anyway.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            initComponent();
            return contextWrapper;
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before injecting, so if injection throws, the instance is not
            // injected again on a later attach.
            injected = true;
            ActionMoreCardInjector injector = (ActionMoreCardInjector) generatedComponent();
            // Fails fast if this is not the concrete dialog.
            ActionMoreCardDialog dialog = (ActionMoreCardDialog) this;
            injector.injectActionMoreCard();
        }
    }
}
