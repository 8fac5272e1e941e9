/*
 * Hilt base for the scan screen with the fragment_scan layout. It supplies a component-backed
 * context wrapper, a lazily built component and a single injection on attach. Each attach path and
 * getContext first calls initializeComponentContext, which builds the wrapper from the host
 * context the first time. The component comes from a FragmentComponentManager created under
 * componentLock and is cast to ScanFragmentInjector. Inflaters and the default ViewModel factory
 * are wrapped too, so views and view models resolve through the same component.
 */
package app.scan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

import com.lanvirix.android.snapcard.ui.scan.ScanFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base class for ScanFragment. It keeps one component and one context wrapper, and it injects once
 * whichever attach path (onAttach(Context) or onAttach(Activity)) runs first.
 */
public abstract class HiltScanFragment extends BaseMvpFragment implements GeneratedComponentManager<Object> {

    /**
     * Null until generatedComponent() first runs. After that, every call reuses it.
     */
    public volatile FragmentComponentManager generatedComponent;

    /**
     * Wrapper around the host context that getContext returns. It is set once and compared with
     * the activity on each onAttach(Activity).
     */
    public ContextWrapper componentManager;

    /**
     * When true, getContext builds and returns the wrapper even with a null base context.
     */
    public boolean disableGetContext;

    /**
     * Lock for the double-checked creation in generatedComponent(). Together with the volatile field, it makes sure
     * only one component is ever built.
     */
    public final Object componentLock;

    /**
     * Flips to true on the first attach path and is never reset here.
     */
    public boolean injected;

    public HiltScanFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_scan);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default view models are created through Hilt's factory, which wraps the platform one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag. Later calls return without
        // changes.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Guards against a second inject when both onAttach(Context) and onAttach(Activity) are called.
        if (!injected) {
            injected = true;
            ScanFragmentInjector componentManager = (ScanFragmentInjector) generatedComponent();
            ScanFragment contextWrapper = (ScanFragment) this;
            componentManager.injectScanFragment();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null, as a detached fragment would, when no base context exists and the flag is
        // off.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;
        // Rejects re-attachment to a different activity, as a retained fragment would cause, by
        // throwing IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ScanFragmentInjector componentManager = (ScanFragmentInjector) generatedComponent();
            ScanFragment fragment = (ScanFragment) this;
            componentManager.injectScanFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the component wrapper, so views it inflates see the
        // component's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked outside and again inside the lock, so the lock is only taken until the manager
        // exists and only one is ever built.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }
}
