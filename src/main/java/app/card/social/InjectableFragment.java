/*
 * Base for CardEditSocialFragment that wires Hilt into the fragment. It inflates the
 * fragment_card_edit_social layout, wraps the host context in a component context wrapper, and
 * injects fields once on attach. The component manager is built lazily by generatedComponent.
 * getContext returns the wrapped context, the layout inflater is cloned onto a component context,
 * and the default ViewModel factory comes from Hilt's fragment factory, so inflated views and view
 * models are tied to the fragment's component.
 */
package app.card.social;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends BaseMvpFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once in initializeComponentContext and then returned by every later getContext call.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read from the Hilt flag that decides whether getContext keeps returning the wrapper after
     * the host context is gone.
     */
    public boolean disableGetContext;
    public boolean injected;

    public InjectableFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_card_edit_social);
        this.injected = false;
    }

    /**
     * Runs only while componentContext is null, so repeated calls keep the first wrapper and the
     * first flag value.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        boolean sameContext;
        // A wrapper already tied to a different activity means the fragment was attached again
        // elsewhere, and checkState then throws IllegalStateException.
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameContext = false;
        } else {
            sameContext = true;
        }

        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        // onAttach(Activity) and onAttach(Context) both reach this point. The injected flag keeps injection to a single run.
        if (!this.injected) {
            this.injected = true;
            FragmentInjectionEntryPoint entryPoint = (FragmentInjectionEntryPoint) this.generatedComponent();
            CardEditSocialFragment fragment = (CardEditSocialFragment) this;
            entryPoint.injectCardEditSocialFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjectionEntryPoint entryPoint = (FragmentInjectionEntryPoint) this.generatedComponent();
            CardEditSocialFragment fragment = (CardEditSocialFragment) this;
            entryPoint.injectCardEditSocialFragment();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapped context so views it inflates can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * When the host context is gone and the flag is not disabled, null is returned; otherwise the
     * wrapper is built if needed and returned, even after detach.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final Object generatedComponent() {
        // The component manager is created lazily, once, under the lock.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again inside the lock so two threads that both passed the first check
                // still build only one manager; the volatile field makes the unlocked first read
                // see a finished manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }
}
