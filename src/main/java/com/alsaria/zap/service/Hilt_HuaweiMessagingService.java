/*
 * Sets up dependency injection for a Huawei push message service when it is created. onCreate
 * calls inject, which fetches the component through getComponentManager and passes the service to
 * injectHuaweiMessagingService; the manager is built lazily on first use and shared by every later
 * call.
 */
package com.alsaria.zap.service;

import com.huawei.hms.push.HmsMessageService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_HuaweiMessagingService extends HmsMessageService implements GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;
  private final Object componentLock = new Object();

  Hilt_HuaweiMessagingService() {}

  public final ServiceComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets most calls skip the lock, and the inner
    // check keeps racing threads from building two managers.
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
      ((HuaweiMessagingServiceComponent) generatedComponent()).injectHuaweiMessagingService((HuaweiMessagingService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injecting before super.onCreate means the fields are set before the base service starts.
    inject();
    super.onCreate();
  }
}
