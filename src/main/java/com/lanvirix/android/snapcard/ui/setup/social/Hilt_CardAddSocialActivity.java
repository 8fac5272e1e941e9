/*
 * Base for the add-social screen on the container layout: registers a
 * CardAddSocialActivityContextListener at construction. inject() calls inject() on the
 * CardAddSocialActivityInjector taken from generatedComponent(), once only, because injected is
 * set to true before the call.
 */
package com.lanvirix.android.snapcard.ui.setup.social;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.setup.socialicon.CardAddSocialActivityContextListener;
import app.setup.socialicon.CardAddSocialActivityInjector;

public abstract class Hilt_CardAddSocialActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_CardAddSocialActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_container);
    addOnContextAvailableListener(
        new CardAddSocialActivityContextListener(
            this
    ));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      CardAddSocialActivityInjector injector = (CardAddSocialActivityInjector) generatedComponent();
      CardAddSocialActivity activity = (CardAddSocialActivity) this;
      injector.inject();
    }
  }
}
