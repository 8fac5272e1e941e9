package app.setup.socialicon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

/**
 * Base for the setup add-social-icon layout; injection happens at most once per instance.
 */
public abstract class SetupAddSocialIconFragmentBase extends BaseMvpFragment implements ml.b_2 {

    public jl.i_2 contextWrapper;

    public boolean  disableGetContextFix;
    
    /**
     * Volatile so a reader outside the lock in e() never sees a half-built manager.
     */
    public volatile jl.f_2 componentManager;

    public final Object componentLock;

    public boolean  injected;

    public SetupAddSocialIconFragmentBase() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_setup_add_social_icon);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        initializeContextWrapper();
        // K and J both reach this; setting the flag first keeps inject to a single call.
        if (!injected) {
            injected = true;
            ((SetupAddSocialIconFragmentInjector) e()).inject();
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

        // Rejects a second attach to a different activity, since the existing wrapper stays tied
        // to the first one.
        h.d_2.r(hiltContextWrapper == null || jl.f_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((SetupAddSocialIconFragmentInjector) e()).inject();
        }
    }

    @Override
    public final LayoutInflater Q(Bundle bundle) {
        LayoutInflater layoutInflater = super.Q(bundle);
        // Views inflated by this fragment get the wrapper context, not the plain inflater context.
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
        // Runs once; wrapper and flag keep their first values after that.
        if (contextWrapper == null) {
            Context context = super.n();
            contextWrapper = new jl.i_2(context, this);
            disableGetContextFix = gl.a_2.a(super.n());
        }
    }

    @Override
    public final Context n() {
        // With no super context the result is null unless the flag was set.
        if (super.n() == null && !disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }
}
