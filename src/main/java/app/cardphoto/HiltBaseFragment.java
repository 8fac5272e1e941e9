package app.cardphoto;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.sheet.BaseMvpFragment;

/**
 * The host context is wrapped once per instance, and member injection runs at most once, whichever
 * attach callback comes first.
 */
public abstract class HiltBaseFragment extends BaseMvpFragment implements ml.b_2 {
    public jl.i_2 generatedComponent;
    public boolean disableGetContextFix;
    public volatile jl.f_2 generatedComponentManager;
    public final Object generatedComponentManagerLock = new Object();
    public boolean injected = false;

    public HiltBaseFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_card_add_photo);
    }

    @Override
    public final void J(Activity activity) {
        R = true;
        jl.i_2 generatedComponent = this.generatedComponent;
        // Attaching again to a different activity fails here. The wrapped context is kept for the
        // instance's whole life.
        h.d_2.r(generatedComponent == null || jl.f_2.b(generatedComponent) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // member injection runs only once per instance
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) e();
            CardAddPhotoFragment fragment = (CardAddPhotoFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater Q(Bundle bundle) {
        LayoutInflater layoutInflater = super.Q(bundle);
        // Inflated views get the wrapping context rather than the bare one.
        return layoutInflater.cloneInContext(new jl.i_2(layoutInflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked locking on a volatile field. At most one manager is created, and other
        // threads see it fully built.
        if (this.generatedComponentManager == null) {
            synchronized (this.generatedComponentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new jl.f_2(this);
                }
            }
        }
        return this.generatedComponentManager.e();
    }

    public final void ensureComponentManager() {
        // Built only once. The fix flag is captured together with the wrapper, so both describe
        // the same first context.
        if (this.generatedComponent == null) {
            Context context = super.n();
            this.generatedComponent = new jl.i_2(context, this);
            this.disableGetContextFix = gl.a_2.a(super.n());
        }
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        ensureComponentManager();
        // Same guard as in J, so the second attach callback skips injection.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) e();
            CardAddPhotoFragment fragment = (CardAddPhotoFragment) this;
            injector.inject();
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory i() {
        return il.a_2.a(this, super.i());
    }

    @Override
    public final Context n() {
        // With no host context this returns null, as a plain fragment would, unless
        // disableGetContextFix was set.
        if (super.n() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.generatedComponent;
    }
}
