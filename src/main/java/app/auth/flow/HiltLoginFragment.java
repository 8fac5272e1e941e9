/*
 * Injection base for LoginFragment, using the fragment_login layout. Attach wraps the context once
 * and, if not yet injected, casts the component created on first demand to LoginErrorListener and
 * calls injectLoginFragment. getContext serves the stored wrapper, onGetLayoutInflater clones the
 * inflater into a new wrapper, and the default ViewModel factory comes from Hilt's fragment
 * factory wrapping the superclass one.
 */
package app.auth.flow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseMvpFragment;

import com.lanvirix.android.snapcard.ui.auth.LoginFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltLoginFragment extends BaseMvpFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so a thread that sees it non-null outside the lock also sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * One flag for both attach paths, so injectLoginFragment runs at most once per instance.
   */
  public boolean injected = false;
  public ContextWrapper contextWrapper;
  public boolean disableGetContextFix;

  @Override public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On the first attach the wrapper is null and this passes; on a later one its activity must
    // match the new one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The component is cast to LoginErrorListener, whose one method performs the injection.
      LoginErrorListener injector = (LoginErrorListener) generatedComponent();
      LoginFragment fragment = (LoginFragment) this;
      injector.injectLoginFragment();
    }
  }

  @Override public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      LoginErrorListener injector = (LoginErrorListener) generatedComponent();
      LoginFragment fragment = (LoginFragment) this;
      injector.injectLoginFragment();
    }
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Created once from the base context; disableGetContextFix is read at the same moment and
      // then stays fixed.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public HiltLoginFragment() {
    super(com.lanvirix.android.snapcard.R.layout.fragment_login);
  }

  @Override
  public final Context getContext() {
    // Until the base context exists, callers get null unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
}
