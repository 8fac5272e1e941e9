/*
 * Hilt base for the template setup screen. It lazily creates one FragmentComponentManager, wraps
 * the host context so that getContext and inflated views carry the fragment's component, and
 * injects the fragment once on attach. The wrapper is built by the first attach or getContext call
 * that reaches initializeComponentContext, and every later call reuses it. Injection goes through
 * FragmentInjector, cast from the generated component, and Hilt's fragment factory wraps the
 * default ViewModel factory.
 */
package app.setup.template;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltSetupTemplateFragment extends BaseMvpFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked creation in generatedComponent hands a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentHolder;

    public final Object componentLock = new Object();
    /**
     * Holds the ContextWrapper from createContextWrapper, and getContext returns it once it is
     * set.
     */
    public ContextWrapper componentManager;
    /**
     * Starts false and is read from FragmentGetContextFix only when the wrapper is built. While
     * false, getContext returns null whenever the superclass has no context.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                // Checked again inside the lock, so two threads racing here build only one
                // manager.
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    public HiltSetupTemplateFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_setup_template);
    }

    @Override
    public final Context getContext() {
        // Example: before attach, super.getContext() is null and the flag is still false, so this
        // returns null. If the flag is true, it goes on to initializeComponentContext even though
        // the base context is null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    public final void initializeComponentContext() {
        // Runs only once: after the wrapper is set, later calls return without touching it, so the
        // wrapper and the flag keep the context seen first.
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // onAttach(Context) and onAttach(Activity) both reach this point, and the flag limits injection to whichever runs first.
        if (injected) return;
        injected = true;
        ((FragmentInjector) generatedComponent()).injectTemplateFragment();
        // The cast throws ClassCastException if this instance is not a SetupTemplateFragment.
        SetupTemplateFragment templateFragment = (SetupTemplateFragment) HiltSetupTemplateFragment.this;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes only when componentManager is unset or FragmentComponentManager.b of it is this activity. The
        // message rules out retained fragments.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The state check above runs before the wrapper is used, so a second attach to a different
        // activity fails before anything is reused.
        initializeComponentContext();
        if (injected) return;
        injected = true;
        ((FragmentInjector) generatedComponent()).injectTemplateFragment();
        SetupTemplateFragment templateFragment = (SetupTemplateFragment) HiltSetupTemplateFragment.this;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a ContextWrapper tied to this fragment instead of the
        // plain inflater context.
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass default, so ViewModels requested without an explicit
        // factory can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
