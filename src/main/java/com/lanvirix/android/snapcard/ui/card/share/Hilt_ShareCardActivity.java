/*
 * Base for the share card screen. It uses the container layout, adds a ShareCardActivityInjector
 * listener built around this activity, and runs the ShareActivityInjector from the generated
 * component at most once.
 */
package com.lanvirix.android.snapcard.ui.card.share;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.cardshare.ui.ShareActivityInjector;
import app.cardshare.ui.ShareCardActivityInjector;

public abstract class Hilt_ShareCardActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ShareCardActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_container);
    addOnContextAvailableListener(new ShareCardActivityInjector(this));
  }

  @Override
  public final void inject() {
    // Further calls see the flag and return.
    if (!injected) {
      injected = true;
      ShareActivityInjector injector = (ShareActivityInjector) generatedComponent();
      // The cast only checks the runtime type; the injector takes no argument.
      ShareCardActivity activity = (ShareCardActivity) this;
      injector.injectShareActivity();
    }
  }
}
