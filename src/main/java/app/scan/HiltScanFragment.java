package app.scan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

import com.lanvirix.android.snapcard.ui.scan.ScanFragment;

/**
 * Base class for ScanFragment. It keeps one component and one context wrapper, and it injects once
 * whichever attach path (K or J) runs first.
 */
public abstract class HiltScanFragment extends BaseMvpFragment implements ml.b_2 {

    public volatile jl.f_2 generatedComponent;

    public jl.i_2 componentManager;

    public boolean disableGetContext;

    /**
     * Lock for the double-checked creation in e(). Together with the volatile field, it makes sure
     * only one component is ever built.
     */
    public final Object componentLock;

    public boolean injected;

    public HiltScanFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_scan);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final ViewModelProvider.Factory i() {
        return il.a_2.a(this, super.i());
    }

    /**
     * Idempotent: once componentManager exists, this does nothing and the original base context
     * stays in place.
     */
    public final void initializeComponentContext() {
        if (componentManager == null) {
            Context context = super.n();
            componentManager = new jl.i_2(context, this);
            disableGetContext = gl.a_2.a(super.n());
        }
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        initializeComponentContext();
        // Guards against a second inject when both K and J are called.
        if (!injected) {
            injected = true;
            ScanFragmentInjector componentManager = (ScanFragmentInjector) e();
            ScanFragment contextWrapper = (ScanFragment) this;
            componentManager.inject();
        }
    }

    @Override
    public final Context n() {
        // Gives null only when there is no base context and disableGetContext is false.
        if (super.n() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final void J(Activity activity) {
        R = true;
        jl.i_2 contextWrapper = componentManager;
        // Fails if the fragment is reattached to a different activity than the one the wrapper
        // wraps.
        h.d_2.r(contextWrapper == null || jl.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ScanFragmentInjector componentManager = (ScanFragmentInjector) e();
            ScanFragment contextWrapper = (ScanFragment) this;
            componentManager.inject();
        }
    }

    @Override
    public final LayoutInflater Q(Bundle bundle) {
        LayoutInflater inflater = super.Q(bundle);
        // Clones the inflater so that inflated views see the wrapper context.
        return inflater.cloneInContext(new jl.i_2(inflater, this));
    }

    @Override
    public final Object e() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new jl.f_2(this);
                }
            }
        }
        return generatedComponent.e();
    }
}
