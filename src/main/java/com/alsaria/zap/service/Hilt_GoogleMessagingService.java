/*
 * Sets up dependency injection for a Firebase messaging service when it is created. onCreate calls
 * inject, which fetches the component through getComponentManager and hands the service to
 * injectGoogleMessagingService; the manager is built lazily on first use and reused for every
 * later call.
 */
package com.alsaria.zap.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_GoogleMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;
  private final Object componentLock = new Object();

  Hilt_GoogleMessagingService() {}

  public final ServiceComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets most calls skip the lock, and the second
    // check inside it stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private boolean injected = false;

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((GoogleMessagingServiceComponent) generatedComponent()).injectGoogleMessagingService((GoogleMessagingService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate so the fields are already set when the base service
    // starts.
    inject();
    super.onCreate();
  }
}
