package com.alsaria.zap;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import injection.ZapApplicationComponent;

public abstract class Hilt_ZapApplication extends Application implements GeneratedComponentManager {
  /**
   * The supplier runs only when the manager first builds the component. It hands this application
   * to the context module.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return ApplicationComponentBuilder.builder().applicationContextModule(new ApplicationContextModule(Hilt_ZapApplication.this)).build();
        }
      });

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  protected void inject() {
    // The flag limits injection to the first call; later calls do nothing.
    if (!injected) {
      injected = true;
      ((ZapApplicationComponent) generatedComponent()).injectZapApplication((ZapApplication) UnsafeCasts.unsafeCast(this));
    }
  }
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before Application.onCreate, so fields are set by the time a subclass
    // continues after its super call.
    inject();
    super.onCreate();
  }
}
