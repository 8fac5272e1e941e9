package app.card.social;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialFragment;

import h.d_2;

/**
 * Builds its component context and component manager lazily. It injects CardEditSocialFragment
 * exactly once, whichever attach callback comes first.
 */
public abstract class InjectableFragment extends BaseMvpFragment implements ml.b_2 {
    public jl.i_2 componentContext;
    public volatile jl.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContext;
    public boolean injected;

    public InjectableFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_card_edit_social);
        this.injected = false;
    }

    public final void initializeComponentContext() {
        // Created only once. Later calls keep the first wrapper, even if the base context changes.
        if (this.componentContext == null) {
            this.componentContext = new jl.i_2(super.n(), this);
            this.disableGetContext = gl.a_2.a(super.n());
        }
    }

    @Override
    public final void J(Activity activity) {
        R = true;
        jl.i_2 context = this.componentContext;
        boolean sameContext;
        // A wrapper made earlier must belong to this activity. Reattaching to a different activity
        // fails the check.
        if (context != null && jl.f_2.b(context) != activity) {
            sameContext = false;
        } else {
            sameContext = true;
        }

        d_2.r(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        // J() and K() both reach this point. The injected flag keeps injection to a single run.
        if (!this.injected) {
            this.injected = true;
            FragmentInjectionEntryPoint entryPoint = (FragmentInjectionEntryPoint) this.e();
            CardEditSocialFragment fragment = (CardEditSocialFragment) this;
            entryPoint.injectCardEditSocialFragment();
        }
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjectionEntryPoint entryPoint = (FragmentInjectionEntryPoint) this.e();
            CardEditSocialFragment fragment = (CardEditSocialFragment) this;
            entryPoint.injectCardEditSocialFragment();
        }

    }

    @Override
    public final LayoutInflater Q(Bundle savedInstanceState) {
        LayoutInflater inflater = super.Q(savedInstanceState);
        // The inflater is cloned onto the component context, so views inflated from it see that
        // context.
        return inflater.cloneInContext(new jl.i_2(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory i() {
        return il.a_2.a(this, super.i());
    }

    @Override
    public final Context n() {
        // Returns null when there is no base context, unless disableGetContext is set.
        if (super.n() == null && !this.disableGetContext) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final Object e() {
        // The component manager is created lazily, once, under the lock.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again inside the lock so two threads cannot both create it. The field is
                // volatile so the first check sees a fully set reference.
                if (this.componentManager == null) {
                    this.componentManager = new jl.f_2(this);
                }
            }
        }

        return this.componentManager.e();
    }
}
