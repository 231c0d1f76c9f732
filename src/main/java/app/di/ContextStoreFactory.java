package app.di;

import android.content.Context;

import devicecheck.DeviceSignalSource;

import app.dispatch.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextStoreFactory implements Factory<DeviceSignalSource> {
  /**
   * Uses the shared AppModule.INSTANCE; the context and dispatcher provider are passed through to
   * provideDeviceDetector unchanged.
   */
  public static DeviceSignalSource provideContextStore(Context context,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeviceDetector(context, dispatcherProvider));
  }

}
