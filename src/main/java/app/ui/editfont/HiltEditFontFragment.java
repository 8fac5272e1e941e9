package app.ui.editfont;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

/**
 * Base of EditFontFragment with its layout fixed in the constructor. The injected flag makes
 * injection run at most once, whichever of K or J runs first.
 */
public abstract class HiltEditFontFragment extends BaseMvpFragment implements ml.b_2 {
    public jl.i_2 componentManager;
    public boolean contextWrapperInjected;
    public boolean injected;
    public volatile jl.f_2 generatedComponentManager;
    public final Object componentManagerLock;

    public HiltEditFontFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_edit_font);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        this.createComponentManagerIfNeeded();
        if (!this.injected) {
            this.injected = true;
            EditFontEntryPoint entryPoint = (EditFontEntryPoint) this.e();
            EditFontFragment fragment = (EditFontFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final void J(Activity activity) {
        super.R = true;
        // The condition holds only when no wrapper exists yet or it was made for this same
        // activity. Per the message, a retained fragment reattached elsewhere is rejected.
        h.d_2.r(this.componentManager == null || jl.f_2.b(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.createComponentManagerIfNeeded();
        if (!this.injected) {
            this.injected = true;
            EditFontEntryPoint entryPoint = (EditFontEntryPoint) this.e();
            EditFontFragment fragment = (EditFontFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final LayoutInflater Q(Bundle savedInstanceState) {
        LayoutInflater lf = super.Q(savedInstanceState);
        // The inflater is cloned around a new context wrapper, so views inflated for this fragment
        // see that context instead of the parent's.
        return lf.cloneInContext(new jl.i_2(lf, this));
    }

    @Override
    public final Object e() {
        // Double-checked locking. The field is volatile so the unlocked read sees a fully built
        // manager, and the lock lets only one be created.
        if(this.generatedComponentManager == null) {
            synchronized(this.componentManagerLock) {
                if(this.generatedComponentManager == null) {
                    this.generatedComponentManager = new jl.f_2(this);
                }
            }
        }

        return this.generatedComponentManager.e();
    }

    public final void createComponentManagerIfNeeded() {
        // Built once; later calls keep this first wrapper.
        if(this.componentManager == null) {
            Context context = super.n();
            this.componentManager = new jl.i_2(context, this);
            this.contextWrapperInjected = gl.a_2.a(super.n());
        }
    }

    // Hands out the wrapped context rather than the host's own one
    @Override
    public final Context n() {
        // Returns null only when there is no host context and no wrapper was injected. Otherwise
        // the wrapper is created if needed and returned.
        if (super.n() == null && !this.contextWrapperInjected) {
            return null;
        }
        this.createComponentManagerIfNeeded();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory i() {
        return il.a_2.a(this, super.i());
    }
}
