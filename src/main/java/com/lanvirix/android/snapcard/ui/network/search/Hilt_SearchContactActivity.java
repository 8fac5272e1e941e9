/*
 * Base for the contact search screen. It passes its layout to BaseActivity, adds a
 * HiltActivityContextListener for this activity, and injects once through the component cast to
 * SearchContactInjector.
 */
package com.lanvirix.android.snapcard.ui.network.search;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.contact.search.HiltActivityContextListener;
import app.contact.search.SearchContactInjector;

public abstract class Hilt_SearchContactActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_SearchContactActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_search_contact);
    addOnContextAvailableListener(new HiltActivityContextListener(this));
  }

  @Override
  public final void inject() {
    // Setting the flag before the call keeps a second or nested call from injecting twice.
    if (!injected) {
      injected = true;
      SearchContactInjector injector = (SearchContactInjector) generatedComponent();
      // The cast only checks the runtime type; the injector takes no argument.
      SearchContactActivity activity = (SearchContactActivity) this;
      injector.injectSearchContact();
    }
  }
}
