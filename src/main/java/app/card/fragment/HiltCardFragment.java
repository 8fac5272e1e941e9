package app.card.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.sheet.BaseMvpFragment;

public abstract class HiltCardFragment extends BaseMvpFragment implements ml.b_2 {
    public jl.i_2 componentManager;
    public boolean needsContext;
    public volatile jl.f_2 componentManagerCache;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final void J(Activity activity) {
        // Marks the fragment as having gone through the base onAttach.
        R = true;
        jl.i_2 componentManager = this.componentManager;
        h.d_2.r(componentManager == null || jl.f_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Set before injecting, so J and K together inject at most once, and a throwing injection
        // is not retried.
        if (!injected) {
            injected = true;
            CardFragmentComponentInjector injector = (CardFragmentComponentInjector) e();
            CardFragment fragment = (CardFragment) this;
            injector.injectCardFragment();
        }
    }

    @Override
    public final LayoutInflater Q(Bundle bundle) {
        LayoutInflater inflater = super.Q(bundle);
        return inflater.cloneInContext(new jl.i_2(inflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked locking. The volatile field lets readers skip the lock once it is set,
        // and the lock makes sure only one jl.f_2 is ever created.
        if (componentManagerCache == null) {
            synchronized (lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new jl.f_2(this);
                }
            }
        }
        return componentManagerCache.e();
    }

    /**
     * Reads super.n() directly, because calling n() here would recurse: n() calls this method.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.n();
            componentManager = new jl.i_2(context, this);
            needsContext = gl.a_2.a(super.n());
        }
    }

    public HiltCardFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_card);
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            CardFragmentComponentInjector injector = (CardFragmentComponentInjector) e();
            CardFragment fragment = (CardFragment) this;
            injector.injectCardFragment();
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory i() {
        return il.a_2.a(this, super.i());
    }

    @Override
    public final Context n() {
        // While super.n() is null, null is returned unless needsContext was set. Otherwise the
        // component manager is built on demand and returned.
        if (super.n() == null && !needsContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }
}
