/*
 * Base for the add-contact screen. It passes its layout up, registers a CardAddLinkBinding as this
 * activity's context-available listener, and injects once through the component cast to
 * AddContactCardInjector.
 */
package com.lanvirix.android.snapcard.ui.network.add;

import addcontact.CardAddLinkBinding;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import ui.connect.card.AddContactCardInjector;

public abstract class Hilt_AddContactActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_AddContactActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_add_contact);
    addOnContextAvailableListener(new CardAddLinkBinding(this));
  }

  @Override
  public final void inject() {
    // Only the first call reaches the injector.
    if (!injected) {
      injected = true;
      AddContactCardInjector injector = (AddContactCardInjector) generatedComponent();
      // The cast only checks the runtime type; the injector takes no argument.
      AddContactActivity activity = (AddContactActivity) this;
      injector.injectAddContactActivity();
    }
  }
}
