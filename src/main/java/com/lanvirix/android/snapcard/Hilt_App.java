/*
 * Builds the app-wide dependency component and injects the application before the platform's
 * onCreate runs. The manager calls the supplier to create an AppComponent from a context module
 * wrapping this application, plus API and storage modules. generatedComponent() returns the
 * manager's component, and onCreate casts it to AppComponent to inject.
 */
package com.lanvirix.android.snapcard;

import android.app.Application;

import app.di.AppComponent;
import appcontext.ContextModule;
import security.trustall.ApiModule;
import storage.StorageModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_App extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
        new ComponentSupplier() {
          @Override
          public Object get() {
            return new AppComponent(new ContextModule(Hilt_App.this), new ApiModule(), new StorageModule());
          }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Guards onCreate so that a second call skips injection.
   */
  public boolean injected = false;

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      AppComponent component = (AppComponent) generatedComponent();
      // The cast only checks the runtime type; the injector takes no argument.
      App app = (App) this;
      component.injectApp();
    }
    super.onCreate();
  }
}
