/*
 * Base for the paywall screen: passes its layout to BaseActivity and registers an injector
 * listener that runs once a context is available. inject() works at most once, via the injected
 * flag, casting generatedComponent() to ActivityInjector.
 */
package com.lanvirix.android.snapcard.ui.paywall;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.paywall.ActivityInjector;
import app.paywall.PaywallActivityInjector;

public abstract class Hilt_PaywallActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_PaywallActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_paywall);
    addOnContextAvailableListener(
        new PaywallActivityInjector(
            this
    ));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ActivityInjector injector = (ActivityInjector) generatedComponent();
      PaywallActivity activity = (PaywallActivity) this;
      injector.injectPaywall();
    }
  }
}
