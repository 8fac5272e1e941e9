package card.add.form;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

public abstract class HiltFieldFormFragment extends BaseMvpFragment implements ml.b_2 {
    public jl.i_2 componentContext;
    public boolean contextInjected;
    /**
     * volatile so the double-checked creation in e() publishes a fully built jl.f_2 to other
     * threads.
     */
    public volatile jl.f_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * J and K both attempt injection; the flag makes injectFieldForm run only once.
     */
    public boolean injected = false;

    @Override
    public final void J(Activity activity) {
        this.R = true;
        jl.i_2 contextWrapper = this.componentContext;
        // Passes only if no wrapper exists yet or the existing wrapper resolves to the same
        // activity.
        h.d_2.r(contextWrapper == null || jl.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((FieldFormInjector) e()).injectFieldForm();
        }
    }

    @Override
    public final LayoutInflater Q(Bundle savedInstanceState) {
        LayoutInflater inflater = super.Q(savedInstanceState);
        // A fresh jl.i_2 wraps the parent inflater on every call.
        return inflater.cloneInContext(new jl.i_2(inflater, this));
    }

    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Second check inside the lock keeps a racing thread from creating another
                // manager.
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

    public HiltFieldFormFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_field);
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((FieldFormInjector) e()).injectFieldForm();
        }
    }

    @Override
    public final ViewModelProvider.Factory i() {
        return il.a_2.a(this, super.i());
    }

    @Override
    public final Context n() {
        // Null is returned, with no wrapper built, when there is no base context and
        // contextInjected is false.
        if (super.n() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
