package app.auth.flow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

import com.lanvirix.android.snapcard.ui.auth.LoginFragment;

public abstract class HiltLoginFragment extends BaseMvpFragment
    implements ml.b_2 {
  public volatile jl.f_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  public jl.i_2 contextWrapper;
  public boolean disableGetContextFix;

  @Override public final void onAttach(Activity activity) {
    super.onAttach(activity);
    jl.i_2 wrapper = contextWrapper;
    // The condition holds on the first attach, or when attaching again to the same activity, as
    // the message states.
    h.d_2.r(
        wrapper == null || jl.f_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // Both onAttach overloads can run, and the flag limits injection to once.
    if (!injected) {
      injected = true;
      LoginFragment_GeneratedInjector injector = (LoginFragment_GeneratedInjector) e();
      // This cast fails immediately if the concrete class is not LoginFragment.
      LoginFragment fragment = (LoginFragment) this;
      injector.injectLoginFragment();
    }
  }

  @Override public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      LoginFragment_GeneratedInjector injector = (LoginFragment_GeneratedInjector) e();
      LoginFragment fragment = (LoginFragment) this;
      injector.injectLoginFragment();
    }
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper is built once and reused by later attaches.
      contextWrapper = new jl.i_2(super.getContext(), /* fragment= */ this);
      disableGetContextFix = gl.a_2.a(super.getContext());
    }
  }

  @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is wrapped together with this fragment.
    return inflater.cloneInContext(new jl.i_2(inflater, /* fragment= */ this));
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object e() {
    // The volatile field and a second null check under the lock ensure only one manager is
    // created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new jl.f_2(this);
        }
      }
    }
    return componentManager.e();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return il.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public HiltLoginFragment() {
    super(com.lanvirix.android.snapcard.R.layout.fragment_login);
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless disableGetContextFix is set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
}
