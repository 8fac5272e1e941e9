/*
 * Base for the subscription management screen: passes its layout to BaseActivity and registers a
 * ManageSubscriptionContextListener when constructed. It injects once through
 * ManageSubscriptionInjector; casting this to ManageSubscriptionActivity throws ClassCastException
 * if a different subclass calls inject().
 */
package com.lanvirix.android.snapcard.ui.setting.manage;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import app.ui.managesubscription.ManageSubscriptionContextListener;
import app.ui.managesubscription.ManageSubscriptionInjector;

public abstract class Hilt_ManageSubscriptionActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ManageSubscriptionActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_manage_subscription);
    addOnContextAvailableListener(
        new ManageSubscriptionContextListener(
            this
    ));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ManageSubscriptionInjector injector = (ManageSubscriptionInjector) generatedComponent();
      ManageSubscriptionActivity activity = (ManageSubscriptionActivity) this;
      injector.injectManageSubscription();
    }
  }
}
