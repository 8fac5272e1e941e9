/*
 * Base for the card profile editing screen. It passes the container layout up, registers a
 * CardEditProfileInjector listener on this activity, and injects through the component cast to
 * CardProfileInjector.
 */
package com.lanvirix.android.snapcard.ui.card.profile;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.cardprofile.CardProfileInjector;
import app.cardprofile.CardEditProfileInjector;

public abstract class Hilt_CardEditProfileActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_CardEditProfileActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_container);
    addOnContextAvailableListener(new CardEditProfileInjector(this));
  }

  @Override
  public final void inject() {
    // Injection happens once per instance; later calls fall through with no effect.
    if (!injected) {
      injected = true;
      CardProfileInjector component = (CardProfileInjector) generatedComponent();
      // The cast only checks the runtime type; the injector takes no argument.
      CardEditProfileActivity activity = (CardEditProfileActivity) this;
      component.injectCardEditProfileActivity();
    }
  }
}
