/*
 * Base for the splash screen: passes the splash layout to BaseActivity and registers a
 * SplashActivityContextListener in the constructor. inject() calls injectSplash on the
 * SplashInjector component just once, as injected is set before the call.
 */
package com.lanvirix.android.snapcard.ui.splash;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import splash.SplashActivityContextListener;
import splash.SplashInjector;

public abstract class Hilt_SplashActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_SplashActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_splash);
    addOnContextAvailableListener(
        new SplashActivityContextListener(
            this
    ));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      SplashInjector injector = (SplashInjector) generatedComponent();
      SplashActivity activity = (SplashActivity) this;
      injector.injectSplash();
    }
  }
}
