/*
 * Base for the web view screen: supplies the webview layout and registers a
 * WebActivityContextListener on construction. inject() casts generatedComponent() to ExtraInjector
 * and calls injectWeb once, guarded by the injected flag.
 */
package com.lanvirix.android.snapcard.ui.web;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import web.WebActivityContextListener;
import app.extra.ExtraInjector;

public abstract class Hilt_WebActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_WebActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_webview);
    addOnContextAvailableListener(
        new WebActivityContextListener(
            this
    ));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ExtraInjector injector = (ExtraInjector) generatedComponent();
      WebActivity activity = (WebActivity) this;
      injector.injectWeb();
    }
  }
}
