package app.social.icon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

public abstract class HiltBaseFragment extends BaseMvpFragment implements ml.b_2 {
	public HiltBaseFragment() {
		super(com.lanvirix.android.snapcard.R.layout.fragment_setup_add_social_icon);
	}

	public jl.i_2 componentContext;

	public boolean disableGetContext;

	/**
	 * volatile lets the unsynchronized first check in e() see a fully built manager.
	 */
	public volatile jl.f_2 componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	/**
	 * J and K both inject behind the same injected flag, so injectFragment runs at most once per
	 * instance.
	 */
	@Override
	public final void J(Activity activity) {
		R = true;
		jl.i_2 contextWrapper = componentContext;
		// The condition is false only when componentContext exists and was built for a different
		// activity.
		h.d_2.r(contextWrapper == null || jl.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		if (!injected) {
			injected = true;
			FragmentInjector injector = (FragmentInjector) e();
			AddSocialIconFragment fragment = (AddSocialIconFragment) this;
			injector.injectFragment();
		}
	}

	@Override
	public final void K(Context context) {
		super.K(context);
		initializeComponentContext();

		if (!injected) {
			injected = true;
			FragmentInjector injector = (FragmentInjector) e();
			AddSocialIconFragment fragment = (AddSocialIconFragment) this;
			injector.injectFragment();
		}
	}

	@Override
	public final ViewModelProvider.Factory i() {
		return il.a_2.a(this, super.i());
	}

	@Override
	public final LayoutInflater Q(Bundle savedInstanceState) {
		LayoutInflater inflater = super.Q(savedInstanceState);
		return inflater.cloneInContext(new jl.i_2(inflater, this));
	}

	/**
	 * Returns null only when super has no context and disableGetContext is false; otherwise the
	 * wrapper is created on demand.
	 */
	@Override
	public final Context n() {
		if (super.n() == null && !disableGetContext) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	@Override
	public final Object e() {
		// Double-checked lazy creation of the component manager
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new jl.f_2(this);
				}
			}
		}
		return componentManager.e();
	}

	/**
	 * Builds the wrapper once; later calls keep the first context even if super.n() changes.
	 */
	public final void initializeComponentContext() {
		if (componentContext == null) {
			Context context = super.n();
			componentContext = new jl.i_2(context, this);
			disableGetContext = gl.a_2.a(super.n());
		}
	}
}
