/*
 * Base for the scan screen with the scan layout: the constructor registers a context listener.
 * inject() runs injectScanActivity on the ScanActivityInjector component only the first time,
 * since injected is set before the call.
 */
package com.lanvirix.android.snapcard.ui.scan;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.scan.ScanActivityContextListener;
import app.scan.ScanActivityInjector;

public abstract class Hilt_ScanActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ScanActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_scan);
    addOnContextAvailableListener(
        new ScanActivityContextListener(
            this
    ));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ScanActivityInjector injector = (ScanActivityInjector) generatedComponent();
      ScanActivity activity = (ScanActivity) this;
      injector.injectScanActivity();
    }
  }
}
