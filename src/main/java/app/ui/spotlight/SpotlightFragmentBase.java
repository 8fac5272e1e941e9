/*
 * Routes the fragment's context, layout inflater and default view-model factory through the Hilt
 * fragment component, so views and view models it creates get their dependencies from that
 * component. Attach first wraps the host context and then injects through SpotlightInjector.
 * getContext and generatedComponent rely on that same wrapper and manager.
 */
package app.ui.spotlight;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of SpotlightFragment (layout fragment_layout_spotlight): builds its component manager
 * lazily and wraps its context once, so injection runs at most once per instance. The screen's
 * view model comes from getViewModel().
 */
public abstract class SpotlightFragmentBase extends app.ui.sheet.BaseMvpFragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked first check in generatedComponent sees a manager fully built by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper componentContext;

  /**
   * Set from FragmentGetContextFix when the wrapper is made; while true, getContext keeps
   * returning the wrapper even after the fragment's own context has become null.
   */
  public boolean contextInjected;

  public boolean injected = false;

  public SpotlightFragmentBase() {
    super(com.lanvirix.android.snapcard.R.layout.fragment_layout_spotlight);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment attached again to another activity would keep a wrapper around the old
    // one, so attach throws when the stored wrapper's activity differs.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // Both onAttach(Activity) and onAttach(Context) reach this block, and the flag limits inject to a single call.
    if (!injected) {
      injected = true;
      SpotlightInjector entryPoint = (SpotlightInjector) generatedComponent();
      SpotlightFragment fragment = (SpotlightFragment) this;
      entryPoint.injectSpotlight();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      SpotlightInjector entryPoint = (SpotlightInjector) generatedComponent();
      SpotlightFragment fragment = (SpotlightFragment) this;
      entryPoint.injectSpotlight();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds the view models it knows, and the inherited factory serves as the
    // fallback for any others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment, so views that need injection can reach
    // the fragment's component.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public final Context getContext() {
    // Before attach, super.getContext() is null and null is returned here, unless the fix flag was
    // already set when the wrapper was made.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  // Creates the component manager once, using double-checked locking.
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

  /** The view model whose loading state the screen shows. */
  public abstract app.ui.sheet.BaseViewModel getViewModel();

  @Override
  public app.ui.sheet.BaseViewModel getViewModelOwner() {
    return getViewModel();
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read from the same context the wrapper was made from, and it is never
      // rechecked afterwards.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
