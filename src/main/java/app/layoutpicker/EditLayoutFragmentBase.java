package app.layoutpicker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Builds its component manager lazily and wraps its context once, so injection runs at most once
 * per instance.
 */
public abstract class EditLayoutFragmentBase extends app.ui.sheet.BaseMvpFragment implements ml.b_2 {
  public volatile jl.f_2 componentManager;

  public final Object componentLock = new Object();

  public jl.i_2 componentContext;

  public boolean contextInjected;

  public boolean injected = false;

  public EditLayoutFragmentBase() {
    super(com.lanvirix.android.snapcard.R.layout.fragment_edit_layout);
  }

  @Override
  public final void J(Activity activity) {
    R = true;
    // The stored context is never replaced, so reattaching to another activity must fail instead
    // of keeping the old one.
    h.d_2.r(componentContext == null || jl.f_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // Both J and K reach this block, and the flag limits inject to a single call.
    if (!injected) {
      injected = true;
      FragmentEntryPoint entryPoint = (FragmentEntryPoint) e();
      EditLayoutFragment fragment = (EditLayoutFragment) this;
      entryPoint.inject();
    }
  }

  @Override
  public final void K(Context context) {
    super.K(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      FragmentEntryPoint entryPoint = (FragmentEntryPoint) e();
      EditLayoutFragment fragment = (EditLayoutFragment) this;
      entryPoint.inject();
    }
  }

  @Override
  public final ViewModelProvider.Factory i() {
    return il.a_2.a(this, super.i());
  }

  @Override
  public final LayoutInflater Q(Bundle savedInstanceState) {
    LayoutInflater original = super.Q(savedInstanceState);
    return original.cloneInContext(new jl.i_2(original, this));
  }

  @Override
  public final Context n() {
    // Returns null before attachment unless the context was already marked as injected.
    if (super.n() == null && !contextInjected) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  // Creates the component manager once, using double-checked locking.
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

  public final void initComponentContext() {
    // The first context is kept, and later changes to the base context are ignored.
    if (componentContext == null) {
      componentContext = new jl.i_2(super.n(), this);
      contextInjected = gl.a_2.a(super.n());
    }
  }
}
