/*
 * Lazily creates one component manager for this messaging service. On the first onCreate, it
 * passes the service to the component, cast to MessageHandler, before the superclass runs.
 */
package com.lanvirix.android.snapcard.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.messaging.MessageHandler;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FirebaseMessageService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
  public volatile ServiceComponentManager componentManager;

  public final Object lock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field publishes the finished manager, and the second
    // check under the lock stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  public final void onCreate() {
    if (!injected) {
      injected = true;
      ((MessageHandler) generatedComponent()).handleMessage((FirebaseMessageService) this);
    }
    super.onCreate();
  }
}
