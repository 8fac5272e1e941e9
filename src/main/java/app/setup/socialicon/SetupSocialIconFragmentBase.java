package app.setup.socialicon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;
import app.ui.social.SocialIconFragmentInjector;

/**
 * Base for the setup social icon layout; field injection runs at most once per instance.
 */
public abstract class SetupSocialIconFragmentBase extends BaseMvpFragment implements ml.b_2 {

    public jl.i_2 contextWrapper;

    public boolean  disableGetContextFix;
    
    /**
     * Volatile so the double-checked lock in e() publishes only a fully built manager.
     */
    public volatile jl.f_2 componentManager;

    public final Object componentLock;

    public boolean  injected;

    public SetupSocialIconFragmentBase() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_setup_social_icon);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        initializeContextWrapper();
        // Either K or J may come first; the flag is set before inject, so it is called once.
        if (!injected) {
            injected = true;
            ((SocialIconFragmentInjector) e()).inject();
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

        // Fails when the wrapper belongs to another activity, so a kept instance cannot attach to
        // a new one.
        h.d_2.r(hiltContextWrapper == null || jl.f_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((SocialIconFragmentInjector) e()).inject();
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
        // Built only on the first call; the flag is read from the same super context.
        if (contextWrapper == null) {
            Context context = super.n();
            contextWrapper = new jl.i_2(context, this);
            disableGetContextFix = gl.a_2.a(super.n());
        }
    }

    @Override
    public final Context n() {
        // Returns null while super has no context, unless the flag is set.
        if (super.n() == null && !disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }
}
