/*
 * Base for the main screen. It passes the main layout to BaseActivity, registers a
 * MainActivityContextListener for this activity, and injects once through the component cast to
 * MainActivityInjector.
 */
package com.lanvirix.android.snapcard.ui.main;

import app.ui.main.MainActivityInjector;
import main.MainActivityContextListener;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

public abstract class Hilt_MainActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_MainActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_main);
    addOnContextAvailableListener(new MainActivityContextListener(this));
  }

  @Override
  public final void inject() {
    // The flag is raised before the injector runs, so re-entry does nothing.
    if (!injected) {
      injected = true;
      MainActivityInjector component = (MainActivityInjector) generatedComponent();
      // The cast only checks the runtime type; the injector takes no argument.
      MainActivity activity = (MainActivity) this;
      component.injectMainActivity();
    }
  }
}
