/*
 * Base for the card-add screen. It passes the container layout to BaseActivity, registers a
 * CardAddActivityInjectListener for this activity in the constructor, and injects at most once
 * through the component cast to CardAddActivityInjector.
 */
package com.lanvirix.android.snapcard.ui.card.add;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.ui.cardlayout.CardAddActivityInjectListener;
import app.ui.cardlayout.CardAddActivityInjector;

public abstract class Hilt_CardAddContentActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_CardAddContentActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_container);
    addOnContextAvailableListener(new CardAddActivityInjectListener(this));
  }

  @Override
  public final void inject() {
    // A second call finds the flag set and does nothing.
    if (!injected) {
      injected = true;
      CardAddActivityInjector injector = (CardAddActivityInjector) generatedComponent();
      // The cast only checks the runtime type; the injector takes no argument.
      CardAddContentActivity activity = (CardAddContentActivity) this;
      injector.injectCardAddActivity();
    }
  }
}
