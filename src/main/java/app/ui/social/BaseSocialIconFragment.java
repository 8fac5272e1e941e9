package app.ui.social;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

import h.d_2;

/**
 * Only EditSocialFragment may extend this class, because both attach paths cast this to it.
 */
public abstract class BaseSocialIconFragment extends BaseMvpFragment implements ml.b_2 {
    /**
     * This is volatile so the double-checked creation in e() hands other threads a fully built
     * instance.
     */
    public volatile jl.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean disableGetContextFix;
    /**
     * Set before inject() is called, so J and K, which can both run on attach, inject only once.
     */
    public boolean injected = false;
    public jl.i_2 injectionContext;

    @Override
    public final void J(Activity activity) {
        this.R = true;
        jl.i_2 hiltContextWrapper = this.injectionContext;
        // The condition holds on first attach, while injectionContext is still null, or when
        // reattaching to the same activity.
        d_2.r(hiltContextWrapper == null || jl.f_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjectionContext();
        if (!this.injected) {
            this.injected = true;
            SocialIconFragmentInjector injector = (SocialIconFragmentInjector) e();
            EditSocialFragment editSocialFragment = (EditSocialFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater Q(Bundle bundle) {
        LayoutInflater inflater = super.Q(bundle);
        return inflater.cloneInContext(new jl.i_2(inflater, this));
    }

    @Override
    public final Object e() {
        // The unlocked read skips the lock after creation. The locked read stops two threads from
        // creating two instances.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new jl.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    public final void ensureInjectionContext() {
        if (this.injectionContext == null) {
            // Both fields are set only once. Later calls leave them unchanged even if super.n()
            // returns something else.
            this.injectionContext = new jl.i_2(super.n(), this);
            this.disableGetContextFix = gl.a_2.a(super.n());
        }
    }

    public BaseSocialIconFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_edit_social_icon);
    }

    @Override
    public final ViewModelProvider.Factory i() {
        return il.a_2.a(this, super.i());
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        ensureInjectionContext();
        if (!this.injected) {
            this.injected = true;
            SocialIconFragmentInjector injector = (SocialIconFragmentInjector) e();
            EditSocialFragment editSocialFragment = (EditSocialFragment) this;
            injector.inject();
        }
    }

    @Override
    public final Context n() {
        // This returns null only while there is no host context and disableGetContextFix is false.
        // Otherwise it builds injectionContext first.
        if (super.n() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureInjectionContext();
        return this.injectionContext;
    }
}
