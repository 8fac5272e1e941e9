package card.add.form;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

public abstract class HiltCardAddFormFragment extends BaseMvpFragment implements ml.b_2 {
    public jl.i_2 componentContext;
    public boolean contextInjected;
    /**
     * volatile so the double-checked creation in e() hands other threads a fully built jl.f_2.
     */
    public volatile jl.f_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Both J and K try to inject; this flag lets only the first one do it.
     */
    public boolean injected = false;

    @Override
    public final void J(Activity activity) {
        this.R = true;
        jl.i_2 contextWrapper = this.componentContext;
        // A repeat pass is accepted only when no wrapper exists yet or the existing one resolves
        // to this same activity.
        h.d_2.r(contextWrapper == null || jl.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((CardFormInjector) e()).injectCardForm();
        }
    }

    @Override
    public final LayoutInflater Q(Bundle savedInstanceState) {
        LayoutInflater inflater = super.Q(savedInstanceState);
        // Every call wraps the parent inflater in a new jl.i_2 bound to this fragment; nothing is
        // cached.
        return inflater.cloneInContext(new jl.i_2(inflater, this));
    }

    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked under the lock so two racing threads never build two managers.
                if (this.componentManager == null) {
                    this.componentManager = new jl.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new jl.i_2(super.n(), this);
            this.contextInjected = gl.a_2.a(super.n());
        }
    }

    public HiltCardAddFormFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_card_add_form);
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((CardFormInjector) e()).injectCardForm();
        }
    }

    @Override
    public final ViewModelProvider.Factory i() {
        return il.a_2.a(this, super.i());
    }

    @Override
    public final Context n() {
        // With no base context and contextInjected false, this returns null and builds no wrapper.
        if (super.n() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
