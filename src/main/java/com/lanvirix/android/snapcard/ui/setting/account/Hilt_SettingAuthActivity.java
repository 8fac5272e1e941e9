/*
 * Base for the account settings screen on the container layout: registers a
 * SettingAuthContextListener at construction. Its inject() sets injected before calling
 * injectSettingAuth on the SettingAuthInjector component, so later calls return without injecting
 * again.
 */
package com.lanvirix.android.snapcard.ui.setting.account;

import app.ui.updateemail.SettingAuthContextListener;
import app.ui.updateemail.SettingAuthInjector;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

public abstract class Hilt_SettingAuthActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_SettingAuthActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_container);
    addOnContextAvailableListener(
        new SettingAuthContextListener(
            this
    ));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      SettingAuthInjector injector = (SettingAuthInjector) generatedComponent();
      SettingAuthActivity activity = (SettingAuthActivity) this;
      injector.injectSettingAuth();
    }
  }
}
