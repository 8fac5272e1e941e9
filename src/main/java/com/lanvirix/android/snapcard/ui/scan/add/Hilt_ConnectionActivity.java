/*
 * Base for the connection screen, reusing the scan layout: the constructor registers a
 * ConnectionActivityInjector listener. inject() casts generatedComponent() to
 * ConnectionActivityEntryPoint and calls injectConnection once; injected is set first, so repeat
 * calls do nothing.
 */
package com.lanvirix.android.snapcard.ui.scan.add;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.ui.addconnection.ConnectionActivityEntryPoint;
import app.ui.addconnection.ConnectionActivityInjector;

public abstract class Hilt_ConnectionActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ConnectionActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_scan);
    addOnContextAvailableListener(
        new ConnectionActivityInjector(
            this
    ));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ConnectionActivityEntryPoint entryPoint = (ConnectionActivityEntryPoint) generatedComponent();
      ConnectionActivity activity = (ConnectionActivity) this;
      entryPoint.injectConnection();
    }
  }
}
