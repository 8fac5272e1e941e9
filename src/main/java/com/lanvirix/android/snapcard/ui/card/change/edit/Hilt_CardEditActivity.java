/*
 * Base for the card edit screen, using the shared container layout. The constructor registers an
 * InjectContextListener on this activity, and inject() casts the generated component to
 * CardEditActivityInjector and runs it once.
 */
package com.lanvirix.android.snapcard.ui.card.change.edit;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.card.edit.CardEditActivityInjector;
import app.card.edit.InjectContextListener;

public abstract class Hilt_CardEditActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_CardEditActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_container);
    // Registering in the constructor puts the listener in place before any lifecycle callback.
    addOnContextAvailableListener(new InjectContextListener(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      CardEditActivityInjector component = (CardEditActivityInjector) generatedComponent();
      // The cast only checks the runtime type; the injector takes no argument.
      CardEditActivity activity = (CardEditActivity) this;
      component.injectCardEditActivity();
    }
  }
}
