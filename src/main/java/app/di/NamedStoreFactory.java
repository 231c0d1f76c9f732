package app.di;

import devicecheck.DeviceSignalSource;

import app.dispatch.DispatcherProvider;

import zc.c_2;
import zc.f_2;

public final class NamedStoreFactory implements c_2<DeviceSignalSource> {
  /**
   * The dispatcher provider and activity name go to provideRootedDeviceDetector in that order.
   */
  public static DeviceSignalSource provideNamedStore(DispatcherProvider dispatcherProvider,
      String activityName) {
    return f_2.e(AppModule.instance.provideRootedDeviceDetector(dispatcherProvider, activityName));
  }

}
