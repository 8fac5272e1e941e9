package com.lanvirix.android.snapcard.ui.base;

import app.ui.sheet.SheetInjector;

public abstract class Hilt_BaseCloseActivity extends BaseActivity {
  public boolean injected;

  /**
   * Protected, and registers no context listener, unlike the other activity bases here.
   */
  protected Hilt_BaseCloseActivity() {
    super(0);
  }

  @Override
  public final void inject() {
    // The flag defaults to false; later calls return without touching the component.
    if (!injected) {
      injected = true;
      SheetInjector injector = (SheetInjector) generatedComponent();
      // The cast only checks the runtime type; the injector takes no argument.
      BaseCloseActivity activity = (BaseCloseActivity) this;
      injector.injectBaseCloseActivity();
    }
  }
}
