/*
 * Base for the social editing screen, which uses the container layout and registers a
 * ContextAvailableInjector wrapping this activity. In inject(), it casts the generated component
 * to ActivityInjectionEntryPoint and injects once.
 */
package com.lanvirix.android.snapcard.ui.card.change.edit.social;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.card.social.ActivityInjectionEntryPoint;
import app.card.social.ContextAvailableInjector;

public abstract class Hilt_CardEditSocialActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_CardEditSocialActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_container);
    addOnContextAvailableListener(new ContextAvailableInjector(this));
  }

  @Override
  public final void inject() {
    // The check-then-set keeps injection to a single run per instance, even if inject() is called
    // again.
    if (!injected) {
      injected = true;
      ActivityInjectionEntryPoint entryPoint = (ActivityInjectionEntryPoint) generatedComponent();
      // The cast only checks the runtime type; the injector takes no argument.
      CardEditSocialActivity activity = (CardEditSocialActivity) this;
      entryPoint.injectCardEditSocialActivity();
    }
  }
}
