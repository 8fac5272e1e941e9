/*
 * Wires Hilt injection into a fragment built on the fragment_edit_social_icon layout. On attach,
 * either onAttach override first builds a context wrapper once, then lazily creates the
 * FragmentComponentManager and asks its component to inject; the injected flag keeps that
 * injection to one run. getContext and onGetLayoutInflater hand out the wrapped context, so
 * lookups made through it reach the component. The default ViewModel factory is routed through
 * Hilt's fragment factory. The component manager is created under componentLock with a double
 * check, so concurrent callers share one instance.
 */
package app.ui.social;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseSocialIconFragment extends BaseMvpFragment implements GeneratedComponentManager<Object> {
    /**
     * This is volatile so the double-checked creation in generatedComponent() hands other threads a fully built
     * instance.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock used only for the one-time creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Copied once from FragmentGetContextFix in ensureInjectionContext; when true, getContext
     * keeps returning the wrapper after the fragment's own context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Set before inject() is called, so onAttach(Activity) and onAttach(Context), which can both run on attach, inject only once.
     */
    public boolean injected = false;
    /**
     * Wrapper around the host context, built in ensureInjectionContext; it stays null until the
     * first attach or the first getContext call.
     */
    public ContextWrapper injectionContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.injectionContext;
        // Fails fast when a later attach brings a different activity than the one the stored
        // wrapper was built around, as happens when the same instance is kept across hosts.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Builds the wrapper before injecting; the call does nothing when an earlier attach
        // already built it.
        ensureInjectionContext();
        if (!this.injected) {
            this.injected = true;
            SocialIconFragmentInjector injector = (SocialIconFragmentInjector) generatedComponent();
            EditSocialFragment editSocialFragment = (EditSocialFragment) this;
            injector.injectSocialIconFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapped context, so views inflated for this fragment get the
        // injection context rather than the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists. The second check inside the lock
        // stops two threads that both saw null from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager, which builds or returns this fragment's component.
        return this.componentManager.generatedComponent();
    }

    public final void ensureInjectionContext() {
        if (this.injectionContext == null) {
            // Both fields are set only once. Later calls leave them unchanged even if super.getContext()
            // returns something else.
            this.injectionContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public BaseSocialIconFragment() {
        // Passes the layout resource to BaseMvpFragment's constructor.
        super(com.lanvirix.android.snapcard.R.layout.fragment_edit_social_icon);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory, keeping the default as the
        // fallback for ViewModels that Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // Repeats the injection of onAttach(Activity) without its activity check; the injected
        // flag stops whichever override runs second from injecting again.
        super.onAttach(context);
        ensureInjectionContext();
        if (!this.injected) {
            this.injected = true;
            SocialIconFragmentInjector injector = (SocialIconFragmentInjector) generatedComponent();
            EditSocialFragment editSocialFragment = (EditSocialFragment) this;
            injector.injectSocialIconFragment();
        }
    }

    @Override
    public final Context getContext() {
        // While the fragment is detached this returns null, unless the fix is disabled; in that
        // case the wrapper built on an earlier attach is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureInjectionContext();
        return this.injectionContext;
    }
}
