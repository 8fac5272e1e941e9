package app.ui.addconnection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

import com.lanvirix.android.snapcard.ui.scan.add.AddConnectionFragment;

/**
 * Base of AddConnectionFragment with the add-connection layout fixed in the constructor. Injection
 * runs once, guarded by the shared injected flag.
 */
public abstract class HiltAddConnectionFragment extends BaseMvpFragment implements ml.b_2 {
    public jl.i_2 componentManager;
    public boolean contextWrapperInjected;
    public boolean injected;
    public volatile jl.f_2 generatedComponentManager;
    public final Object componentManagerLock;

    public HiltAddConnectionFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_add_connection);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        this.createComponentManagerIfNeeded();
        // Both K and J check and set the same flag, so the second of them skips injection.
        if (!this.injected) {
            this.injected = true;
            AddConnectionEntryPoint entryPoint = (AddConnectionEntryPoint) this.e();
            AddConnectionFragment fragment = (AddConnectionFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final void J(Activity activity) {
        super.R = true;
        // Rejects a second attach with a different activity than the one the existing wrapper was
        // made for. The first attach passes because no wrapper exists yet.
        h.d_2.r(this.componentManager == null || jl.f_2.b(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.createComponentManagerIfNeeded();
        if (!this.injected) {
            this.injected = true;
            AddConnectionEntryPoint entryPoint = (AddConnectionEntryPoint) this.e();
            AddConnectionFragment fragment = (AddConnectionFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final LayoutInflater Q(Bundle savedInstanceState) {
        LayoutInflater lf = super.Q(savedInstanceState);
        // Inflation uses a clone whose context is a fresh wrapper around this fragment, not the
        // parent inflater's context.
        return lf.cloneInContext(new jl.i_2(lf, this));
    }

    @Override
    public final Object e() {
        // The volatile read outside the lock is cheap. The second check inside the lock keeps two
        // threads from each creating a manager.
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
        // Created once; contextWrapperInjected is computed from the host context present at that
        // moment.
        if(this.componentManager == null) {
            Context context = super.n();
            this.componentManager = new jl.i_2(context, this);
            this.contextWrapperInjected = gl.a_2.a(super.n());
        }
    }

    // Hands out the wrapped context rather than the host's own one
    @Override
    public final Context n() {
        // Null is returned only without a host context and without an injected wrapper. In every
        // other case the wrapper is returned.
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
