/*
 * Base for the appearance settings screen with its own layout: the constructor registers an
 * AppearanceActivityContextListener. inject() casts generatedComponent() to AppearanceInjector and
 * calls injectAppearance only on the first call, tracked by the injected flag.
 */
package com.lanvirix.android.snapcard.ui.setting.appearance;

import appearance.AppearanceActivityContextListener;
import app.ui.appearance.AppearanceInjector;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

public abstract class Hilt_AppearanceActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_AppearanceActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_appearance);
    addOnContextAvailableListener(
        new AppearanceActivityContextListener(
            this
    ));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      AppearanceInjector injector = (AppearanceInjector) generatedComponent();
      AppearanceActivity activity = (AppearanceActivity) this;
      injector.injectAppearance();
    }
  }
}
