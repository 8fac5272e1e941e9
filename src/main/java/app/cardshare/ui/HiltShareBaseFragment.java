package app.cardshare.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.sheet.BaseBottomSheetFragment;

/**
 * Unlike the other forms, J calls super.J first, and both J and K go through the shared inject().
 */
public abstract class HiltShareBaseFragment extends BaseBottomSheetFragment {
    public jl.i_2 componentContext;
    public boolean contextInjected;
    public boolean injected = false;

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new jl.i_2(super.n(), this);
            this.contextInjected = gl.a_2.a(super.n());
        }
    }

    @Override
    public final LayoutInflater Q(Bundle savedInstanceState) {
        LayoutInflater inflater = super.Q(savedInstanceState);
        return inflater.cloneInContext(new jl.i_2(inflater, this));
    }

    @Override
    public final void J(Activity activity) {
        super.J(activity);
        jl.i_2 contextWrapper = this.componentContext;
        // Accepted only when no wrapper exists yet or the existing one resolves to this activity.
        h.d_2.r(contextWrapper == null || jl.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final Context n() {
        // Returns null without building a wrapper when there is no base context and
        // contextInjected is false.
        if (super.n() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // The flag is set before the call, so injectShareBase runs at most once per instance.
            this.injected = true;
            ((ShareBaseInjector) e()).injectShareBase();
        }
    }
}
