package app.cardprofile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.sheet.BaseMvpFragment;
import com.lanvirix.android.snapcard.R;
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment;

/**
 * Injected fragment base whose n() hands out a wrapped context and whose injection runs at most
 * once, from whichever attach callback comes first.
 */
public abstract class CardEditProfileFragmentBase extends BaseMvpFragment implements ml.b_2 {
    public jl.i_2 contextWrapper;
    public boolean disableGetContextFix;
    public volatile jl.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public CardEditProfileFragmentBase() {
        super(R.layout.fragment_card_edit_profile);
    }

    /**
     * The wrapper and the disableGetContextFix flag are computed together, once, from the first
     * attached context. Later calls keep that first wrapper.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.n();
            this.contextWrapper = new jl.i_2(context, this);
            this.disableGetContextFix = gl.a_2.a(super.n());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void K(Context context) {
        super.K(context);
        ensureContextWrapper();
        // K and J share the injected flag, so injectTour runs at most once even when both
        // callbacks fire.
        if (!this.injected) {
            this.injected = true;
            TourInjector tourInjector = (TourInjector) e();
            CardEditProfileFragment fragment = (CardEditProfileFragment) this;
            tourInjector.injectTour();
        }
    }

    /**
     * Double-checked locking: componentManager is volatile and is re-read under componentLock, so
     * at most one instance is ever built.
     */
    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new jl.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override // androidx.fragment.app.Fragment
    public final androidx.lifecycle.ViewModelProvider.Factory i() {
        return il.a_2.a(this, super.i());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context n() {
        // Returns null while the fragment has no context, unless disableGetContextFix was set when
        // the wrapper was built.
        if (super.n() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater Q(Bundle bundle) {
        LayoutInflater inflater = super.Q(bundle);
        // Each call wraps a fresh jl.i_2 around the inflater returned by super.Q, so inflated
        // views see the wrapped context.
        return inflater.cloneInContext(new jl.i_2(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void J(Activity activity) {
        // Sets R itself instead of calling super.J.
        this.R = true;
        jl.i_2 contextWrapper = this.contextWrapper;
        // The condition holds only when no wrapper exists yet or jl.f_2.b of the existing wrapper
        // is this same activity.
        h.d_2.r(contextWrapper == null || jl.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TourInjector tourInjector = (TourInjector) e();
            CardEditProfileFragment fragment = (CardEditProfileFragment) this;
            tourInjector.injectTour();
        }
    }
}
