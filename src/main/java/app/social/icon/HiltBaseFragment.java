/*
 * Abstract base for AddSocialIconFragment that inflates the add-social-icon layout and wires it to
 * Hilt. A FragmentComponentManager is built lazily on the first generatedComponent call. onAttach
 * wraps the host context once, then injects through FragmentInjector. getContext,
 * onGetLayoutInflater and the view model factory all route through that component context, so
 * injection and lookups share one wrapper per instance.
 */
package app.social.icon;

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

public abstract class HiltBaseFragment extends BaseMvpFragment implements GeneratedComponentManager<Object> {
	public HiltBaseFragment() {
		super(com.lanvirix.android.snapcard.R.layout.fragment_setup_add_social_icon);
	}

	/**
	 * Wrapped context handed out by getContext; null until the first attach.
	 */
	public ContextWrapper componentContext;

	/**
	 * Read from FragmentGetContextFix at the first wrap; when true, getContext keeps returning the
	 * wrapper even after the framework context is gone.
	 */
	public boolean disableGetContext;

	/**
	 * volatile lets the unsynchronized first check in generatedComponent() see a fully built manager.
	 */
	public volatile FragmentComponentManager componentManager;

	/**
	 * Lock guarding only the creation of componentManager.
	 */
	public final Object componentLock = new Object();

	public boolean injected = false;

	/**
	 * onAttach(Activity) and onAttach(Context) both inject behind the same injected flag, so injectFragment runs at most once per
	 * instance.
	 */
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = componentContext;
		// Throws IllegalStateException when a re-attach comes from a different activity than the
		// one the existing wrapper was built for; the first attach passes because the wrapper is
		// still null.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		if (!injected) {
			injected = true;
			FragmentInjector injector = (FragmentInjector) generatedComponent();
			// This cast ties the base to AddSocialIconFragment; any other subclass fails here with
			// ClassCastException.
			AddSocialIconFragment fragment = (AddSocialIconFragment) this;
			injector.injectSocialFragment();
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();

		if (!injected) {
			injected = true;
			FragmentInjector injector = (FragmentInjector) generatedComponent();
			AddSocialIconFragment fragment = (AddSocialIconFragment) this;
			injector.injectSocialFragment();
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's fragment factory wraps the default one so view models can receive injected
		// dependencies.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// The inflater is cloned with a Hilt context wrapper so inflated views resolve against
		// this fragment's component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Context getContext() {
		// Before attach, or after detach while the fix is not disabled, this returns null instead
		// of a wrapper around no context.
		if (super.getContext() == null && !disableGetContext) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked lazy creation of the component manager
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	/**
	 * Builds the wrapper once; later calls keep the first context even if super.getContext() changes.
	 */
	public final void initializeComponentContext() {
		if (componentContext == null) {
			Context context = super.getContext();
			componentContext = FragmentComponentManager.createContextWrapper(context, this);
			disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
}
