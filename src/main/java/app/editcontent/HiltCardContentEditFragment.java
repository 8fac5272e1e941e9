/*
 * Base for the card content edit fragment that wires it into Hilt. It lazily creates a
 * FragmentComponentManager, and it wraps the fragment's context and layout inflater so that
 * lookups and inflated views resolve through the Hilt component. On first attach it asks the
 * component to inject the fragment. Both onAttach overloads build the component context before
 * injecting, and the injected flag limits injection to one run per instance. Default ViewModel
 * creation is also routed through Hilt's factories.
 */
package app.editcontent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditFragment;

import app.ui.sheet.BaseMvpFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltCardContentEditFragment extends BaseMvpFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock ensure only one
        // FragmentComponentManager is created, even when several threads arrive first at once.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call goes to the single manager created above.
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injection, and only on the first attach, because
        // initializeComponentContext checks for null.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The generated component is cast to CardContentEditComponentHost to reach the
            // fragment's injection method.
            CardContentEditComponentHost componentHost = (CardContentEditComponentHost) generatedComponent();
            CardContentEditFragment fragment = (CardContentEditFragment) this;
            componentHost.injectCardContentEditHost();
        }
    }

    /**
     * Set true just before injection, so a later attach of the same instance does not inject
     * again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity); // flags the base class attach as called
        // Fails when the fragment is attached again to a different activity than the one its
        // cached context was built for, since the wrapper would still belong to the old activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            CardContentEditComponentHost componentHost = (CardContentEditComponentHost) generatedComponent();
            CardContentEditFragment fragment = (CardContentEditFragment) this;
            componentHost.injectCardContentEditHost();
        }
    }

    public ContextWrapper componentContext;

    public boolean isHiltContext;

    public final void initializeComponentContext() {
        // Built once, on first attach. isHiltContext records whether the app disabled Hilt's
        // fragment getContext fix.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless the getContext fix is disabled, in which
        // case the cached wrapper is returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt context wrapper, so views inflated for this fragment
        // get the fragment's component context.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    public HiltCardContentEditFragment() {
        // Passes the fragment_card_content_edit layout to the base fragment.
        super(com.lanvirix.android.snapcard.R.layout.fragment_card_content_edit);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested without an explicit factory go through DefaultViewModelFactories, with the
        // base factory as fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
