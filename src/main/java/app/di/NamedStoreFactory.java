/*
 * Supplies a DeviceSignalSource from AppModule.INSTANCE.provideRootedDeviceDetector, given a
 * DispatcherProvider and an activity name String; unlike ContextStoreFactory it takes no Context.
 */
package app.di;

import devicecheck.DeviceSignalSource;

import app.dispatch.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NamedStoreFactory implements Factory<DeviceSignalSource> {
  private final Provider<DispatcherProvider> dispatcherProviderProvider;
  /**
   * A plain String provider; its value comes from whatever binding supplies this String and is
   * handed to the module unchanged.
   */
  private final Provider<String> activityNameProvider;

  public NamedStoreFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<String> activityNameProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.activityNameProvider = activityNameProvider;
  }

  @Override
  public DeviceSignalSource get() {
    // The dispatcher provider is read before the name on every call, and no result is cached.
    return provideNamedStore(dispatcherProviderProvider.get(), activityNameProvider.get());
  }

  public static DeviceSignalSource provideNamedStore(DispatcherProvider dispatcherProvider,
      String activityName) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRootedDeviceDetector(dispatcherProvider, activityName));
  }

}
