/*
 * Gives the auth activity its layout, registers a context listener holding this instance, and
 * injects it once through the component that generatedComponent() returns.
 */
package com.lanvirix.android.snapcard.ui.auth;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.auth.flow.AuthActivityContextListener;
import app.auth.flow.AuthInjector;

public abstract class Hilt_AuthActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_AuthActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_auth);
    addOnContextAvailableListener(new AuthActivityContextListener(this));
  }

  @Override
  public final void inject() {
    // The flag is set before injecting, so a later or reentrant call returns without injecting
    // again.
    if (!injected) {
      injected = true;
      AuthInjector injector = (AuthInjector) generatedComponent();
      // The cast only checks the runtime type; the injector takes no argument.
      AuthActivity activity = (AuthActivity) this;
      injector.injectAuthActivity();
    }
  }
}
