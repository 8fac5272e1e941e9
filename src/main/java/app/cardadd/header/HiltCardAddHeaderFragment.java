package app.cardadd.header;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

/**
 * Base for CardAddHeaderFragment with its layout fixed. Both attach paths share one injected flag,
 * so injection happens once.
 */
public abstract class HiltCardAddHeaderFragment extends BaseMvpFragment implements ml.b_2 {
    public jl.i_2 componentContextWrapper;
    public boolean disableGetContext;
    public volatile jl.f_2 generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltCardAddHeaderFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_card_add_header);
    }

    @Override
    public final void J(Activity activity) {
        R = true;
        jl.i_2 contextWrapper = this.componentContextWrapper;
        // The message states the rule checked here: attaching again with a different context is
        // not allowed.
        h.d_2.r(contextWrapper == null || jl.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Inject only on the first attach
        if (!injected) {
            injected = true;
            CardAddHeaderEntryPoint entryPoint = (CardAddHeaderEntryPoint) e();
            // The cast requires this instance to be a CardAddHeaderFragment. Any other subclass
            // fails here with ClassCastException.
            CardAddHeaderFragment fragment = (CardAddHeaderFragment) this;
            entryPoint.injectFragment();
        }
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            CardAddHeaderEntryPoint entryPoint = (CardAddHeaderEntryPoint) e();
            CardAddHeaderFragment fragment = (CardAddHeaderFragment) this;
            entryPoint.injectFragment();
        }
    }

    @Override
    public final LayoutInflater Q(Bundle bundle) {
        LayoutInflater inflater = super.Q(bundle);
        return inflater.cloneInContext(new jl.i_2(inflater, this));
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the inner
     * check keeps concurrent first calls from creating two managers.
     */
    @Override
    public final Object e() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new jl.f_2(this);
                }
            }
        }
        return generatedComponentManager.e();
    }

    public final void initComponentContext() {
        // The wrapper and disableGetContext are computed once, and later calls keep the first
        // values.
        if (componentContextWrapper == null) {
            Context context = super.n();
            componentContextWrapper = new jl.i_2(context, this);
            disableGetContext = gl.a_2.a(super.n());
        }
    }

    @Override
    public final Context n() {
        // Returns null only when super.n() is null and disableGetContext is false. Otherwise the
        // wrapper is returned, created on demand.
        if (super.n() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory i() {
        return il.a_2.a(this, super.i());
    }
}
