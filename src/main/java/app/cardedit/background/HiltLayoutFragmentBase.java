/*
 * Hilt-style base for a BaseMvpFragment that inflates fragment_layout_classic. It lazily creates a
 * FragmentComponentManager and wraps the host context on attach. It then casts the generated
 * component to FragmentInjector to inject members once. The context and the layout inflater are
 * both rewrapped, so views resolve through the fragment component. The default ViewModel factory
 * is routed through Hilt.
 */
package app.cardedit.background;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

import com.lanvirix.android.snapcard.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltLayoutFragmentBase extends BaseMvpFragment implements GeneratedComponentManager<Object> {
    /**
     * Created lazily under componentLock; volatile, so the unlocked null test in
     * generatedComponent() only ever sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before injecting, so each instance injects once even when both onAttach overloads
     * run for one attach.
     */
    public boolean injected = false;

    public ContextWrapper contextWrapper;
    public boolean needsContextWrapper;

    public HiltLayoutFragmentBase() {
        super(R.layout.fragment_layout_classic);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectBackgroundFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast on a reattach to another activity, since the cached contextWrapper would
        // still target the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectBackgroundFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated for this fragment reach
        // its Hilt component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, HiltLayoutFragmentBase.this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer read skips the lock once the manager is set, and the
        // inner check stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),
                    HiltLayoutFragmentBase.this);
            // needsContextWrapper is fixed at the moment the wrapper is first built, not re-read
            // on later calls.
            needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached with the flag off, this returns null like a plain Fragment; otherwise it
        // returns the cached wrapper, building it if needed.
        if (super.getContext() == null && !needsContextWrapper) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt ViewModels resolve through this fragment's
        // component, delegating other ViewModels to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
