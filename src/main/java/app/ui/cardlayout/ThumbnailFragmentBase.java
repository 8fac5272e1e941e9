package app.ui.cardlayout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import checks.Checks;
import components.ComponentProvider;
import contextfix.GetContextFix;
import injection.HiltComponentManager;
import injection.HiltContextWrapper;
import app.ui.sheet.BaseMvpFragment;
import viewmodels.ViewModelFactoryWrapper;

/**
 * Hilt base for the thumbnail screen. It uses fragment_thumbnail and injects through
 * ThumbnailFragmentInjector at most once.
 */
public abstract class ThumbnailFragmentBase extends BaseMvpFragment implements ComponentProvider {
    public HiltContextWrapper componentContext;
    public boolean contextFromParent;
    public volatile HiltComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final void J(Activity activity) {
        this.R = true;
        HiltContextWrapper hiltContextWrapper = this.componentContext;
        // Reattaching to a different activity fails here, because an existing wrapper must belong
        // to the activity now passed in.
        Checks.checkState(hiltContextWrapper == null || HiltComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Both J and K reach this point, and the flag stops the second one from injecting again.
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((ThumbnailFragmentInjector) generatedComponent()).injectThumbnailFragment();
    }

    @Override
    public final LayoutInflater Q(Bundle bundle) {
        LayoutInflater inflater = super.Q(bundle);
        // Views inflated here see a HiltContextWrapper tied to this fragment.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // A volatile field plus the lock ensures at most one manager per fragment, even under
        // concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new HiltComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        // The first wrapper is kept, and later calls never rebuild it or recheck GetContextFix.
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.n(), this);
            this.contextFromParent = GetContextFix.isDisabled(super.n());
        }
    }

    public ThumbnailFragmentBase() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_thumbnail);
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        initComponentContext();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((ThumbnailFragmentInjector) generatedComponent()).injectThumbnailFragment();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory i() {
        return ViewModelFactoryWrapper.wrap(this, super.i());
    }

    @Override
    public final Context n() {
        // This returns null before attach unless GetContextFix was disabled when the wrapper was
        // made. In that case the existing wrapper is returned.
        if (super.n() == null && !this.contextFromParent) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
