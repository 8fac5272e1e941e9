package app.card.editbutton;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

/**
 * Base class for EditButtonFragment. It holds the component and the context wrapper, and injects
 * exactly once across both the K and J attach paths.
 */
public abstract class HiltEditButtonFragment extends BaseMvpFragment implements ml.b_2 {

    public volatile jl.f_2 generatedComponent;

    public jl.i_2 componentManager;

    public boolean disableGetContext;

    /**
     * Guards the lazy creation of generatedComponent. The field is volatile so that the
     * double-checked read in e() sees a fully built component.
     */
    public final Object componentLock;

    public boolean injected;

    public HiltEditButtonFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_edit_button);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final ViewModelProvider.Factory i() {
        return il.a_2.a(this, super.i());
    }

    /**
     * Builds the wrapper only once. Later calls keep the first base context.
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
        // K and J can both run, so the injected flag keeps inject from running twice.
        if (!injected) {
            injected = true;
            EditButtonEntryPoint entryPoint = (EditButtonEntryPoint) e();
            EditButtonFragment fragment = (EditButtonFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final Context n() {
        // Returns null when there is no base context and disableGetContext is false. Otherwise it
        // returns the wrapper, creating it if needed.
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
        // This check fails when the fragment is attached again to an activity other than the
        // wrapper's base.
        h.d_2.r(contextWrapper == null || jl.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            EditButtonEntryPoint entryPoint = (EditButtonEntryPoint) e();
            EditButtonFragment fragment = (EditButtonFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final LayoutInflater Q(Bundle bundle) {
        LayoutInflater inflater = super.Q(bundle);
        // The inflater is cloned so that inflated views get the wrapper context instead of the
        // plain one.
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
