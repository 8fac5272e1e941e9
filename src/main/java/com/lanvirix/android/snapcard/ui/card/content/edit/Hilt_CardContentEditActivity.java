/*
 * Base for the card content editing screen. The container layout goes to BaseActivity, the
 * constructor adds a CardContentEditActivityInjector listener for this activity, and inject() uses
 * the component as a CardContentEditComponent.
 */
package com.lanvirix.android.snapcard.ui.card.content.edit;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.editcontent.CardContentEditActivityInjector;
import app.editcontent.CardContentEditComponent;

public abstract class Hilt_CardContentEditActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_CardContentEditActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_container);
    addOnContextAvailableListener(new CardContentEditActivityInjector(this));
  }

  @Override
  public final void inject() {
    // Setting the flag first means a repeat call, including one made during injection, skips the
    // injector.
    if (!injected) {
      injected = true;
      CardContentEditComponent component = (CardContentEditComponent) generatedComponent();
      // The cast only checks the runtime type; the injector takes no argument.
      CardContentEditActivity activity = (CardContentEditActivity) this;
      component.injectCardContentEditActivity();
    }
  }
}
