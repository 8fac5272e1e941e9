/*
 * Base for the permission-request screen: supplies the container layout to BaseActivity and
 * registers a RequestPermissionContextListener on itself in the constructor. On inject() it casts
 * generatedComponent() to PermissionInjector and calls injectRequestPermission, once only because
 * of the injected flag.
 */
package com.lanvirix.android.snapcard.ui.permission;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import permission.RequestPermissionContextListener;
import ui.permission.handlers.PermissionInjector;

public abstract class Hilt_RequestPermissionActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_RequestPermissionActivity() {
    super(com.lanvirix.android.snapcard.R.layout.activity_container);
    addOnContextAvailableListener(
        new RequestPermissionContextListener(
            this
    ));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      PermissionInjector injector = (PermissionInjector) generatedComponent();
      RequestPermissionActivity activity = (RequestPermissionActivity) this;
      injector.injectRequestPermission();
    }
  }
}
