package app.setup.socialicon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

/**
 * Base for the add-social-icon layout; field injection runs at most once per instance.
 */
public abstract class AddSocialIconFragmentBase extends BaseMvpFragment implements ml.b_2 {

    public jl.i_2 contextWrapper;

    public boolean  disableGetContextFix;
    
    /**
     * Volatile so a thread that skips the lock in e() still sees a fully built manager.
     */
    public volatile jl.f_2 componentManager;

    public final Object componentLock;

    public boolean  injected;

    public AddSocialIconFragmentBase() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_add_social_icon);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        initializeContextWrapper();
        // Both K and J may run; the flag is set before inject, so it is called only once.
        if (!injected) {
            injected = true;
            ((AddSocialIconFragmentInjector) e()).inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory i() {
        return il.a_2.a(this, super.i());
    }

    @Override
    public final void J(Activity activity) {
        R = true;
        jl.i_2 hiltContextWrapper = this.contextWrapper;

        // Fails if the wrapper was built around a different activity, so an instance cannot be
        // reattached elsewhere.
        h.d_2.r(hiltContextWrapper == null || jl.f_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((AddSocialIconFragmentInjector) e()).inject();
        }
    }

    @Override
    public final LayoutInflater Q(Bundle bundle) {
        LayoutInflater layoutInflater = super.Q(bundle);
        return layoutInflater.cloneInContext(new jl.i_2(layoutInflater, this));
    }

    @Override
    public final Object e() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new jl.f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    public final void initializeContextWrapper() {
        // Built only once; later calls keep the first wrapper and the first flag value.
        if (contextWrapper == null) {
            Context context = super.n();
            contextWrapper = new jl.i_2(context, this);
            disableGetContextFix = gl.a_2.a(super.n());
        }
    }

    @Override
    public final Context n() {
        // Returns null only while super has no context and the flag is false.
        if (super.n() == null && !disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }
}
