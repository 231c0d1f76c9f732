package app.di;

import devicecheck.DeviceSignalSource;

import app.dispatch.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NamedStoreFactory implements Factory<DeviceSignalSource> {
  /**
   * The dispatcher provider and activity name go to provideRootedDeviceDetector in that order.
   */
  public static DeviceSignalSource provideNamedStore(DispatcherProvider dispatcherProvider,
      String activityName) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRootedDeviceDetector(dispatcherProvider, activityName));
  }

}
