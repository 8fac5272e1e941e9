package app.ui.editconnection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

/**
 * Builds its component manager lazily and wraps its context once, so injection runs at most once
 * per instance.
 */
public abstract class EditConnectionFragmentBase extends BaseMvpFragment implements ml.b_2 {
    public volatile jl.f_2 componentManager;

    public final Object componentLock = (Object)(new Object());

    public jl.i_2 componentContext;

    public boolean contextInjected;

    public boolean injected;

    public EditConnectionFragmentBase() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_edit_connection);
        this.injected = false;
    }

    @Override
    public final void J(Activity activity) {
        R = true;
        boolean sameActivity;
        // A null componentContext means the first attach, so any activity is accepted.
        if (this.componentContext != null && jl.f_2.b(this.componentContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        // A retained fragment reattached elsewhere would keep the old context, so a different
        // activity must fail this check.
        h.d_2.r(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        // Both J and K reach this block, and the flag limits inject to a single call.
        if (!this.injected) {
            this.injected = true;
            EditConnectionEntryPoint entryPoint = (EditConnectionEntryPoint) this.e();
            EditConnectionFragment fragment = (EditConnectionFragment) this;
            entryPoint.inject();
        }

    }

    @Override
    public final void K(Context context) {
        super.K(context);
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            EditConnectionEntryPoint entryPoint = (EditConnectionEntryPoint) this.e();
            EditConnectionFragment fragment = (EditConnectionFragment) this;
            entryPoint.inject();
        }

    }

    @Override
    public final ViewModelProvider.Factory i() {
        return il.a_2.a(this, super.i());
    }

    @Override
    public final LayoutInflater Q(Bundle savedInstanceState) {
        LayoutInflater original = super.Q(savedInstanceState);
        // A new wrapper is made on every call, unlike componentContext, which is kept.
        return original.cloneInContext((Context)(new jl.i_2(original, this)));
    }

    @Override
    public final Context n() {
        final Context superContext = super.n();
        // Before attachment this returns null unless the context was marked as injected, so
        // callers must handle null.
        if (superContext == null && !this.contextInjected) {
            return null;
        }
        this.initComponentContext();
        return (Context)this.componentContext;
    }

    // Creates the component manager once, using double-checked locking.
    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new jl.f_2(this);
                }
            }
        }

        final Object result = this.componentManager.e();
        return result;
    }

    public final void initComponentContext() {
        // Created only once, and contextInjected is worked out from the same base context at that
        // time.
        if (this.componentContext == null) {
            this.componentContext = new jl.i_2(super.n(), this);
            this.contextInjected = gl.a_2.a(super.n());
        }
    }
}
