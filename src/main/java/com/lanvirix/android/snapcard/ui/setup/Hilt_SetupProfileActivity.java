/*
 * Base for the profile setup screen: the constructor hands the setup layout to BaseActivity and
 * registers a SetupProfileActivityInjector listener. inject() casts generatedComponent() to
 * SetupProfileComponent and calls injectSetupProfile, skipping it when injected is already true.
 */
package com.lanvirix.android.snapcard.ui.setup;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.setup2.SetupProfileActivityInjector;
import app.setup2.SetupProfileComponent;

public abstract class Hilt_SetupProfileActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_SetupProfileActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_setup_profile);
    addOnContextAvailableListener(
        new SetupProfileActivityInjector(
            this
    ));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      SetupProfileComponent component = (SetupProfileComponent) generatedComponent();
      SetupProfileActivity activity = (SetupProfileActivity) this;
      component.injectSetupProfile();
    }
  }
}
