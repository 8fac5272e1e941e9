/*
 * Base for the bio editing screen. It hands the container layout to BaseActivity, attaches a
 * CardEditBioContextListener built from this activity, and lets inject() run the
 * BioActivityInjector from the generated component only once.
 */
package com.lanvirix.android.snapcard.ui.card.change.edit.bio;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.bio.BioActivityInjector;
import bio.CardEditBioContextListener;

public abstract class Hilt_CardEditBioActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_CardEditBioActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_container);
    addOnContextAvailableListener(new CardEditBioContextListener(this));
  }

  @Override
  public final void inject() {
    // Only the first call injects; the flag stays true afterwards.
    if (!injected) {
      injected = true;
      BioActivityInjector component = (BioActivityInjector) generatedComponent();
      // The cast only checks the runtime type; the injector takes no argument.
      CardEditBioActivity activity = (CardEditBioActivity) this;
      component.injectCardEditBioActivity();
    }
  }
}
