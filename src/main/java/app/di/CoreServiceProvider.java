package app.di;

import android.content.Context;

import app.dispatch.DispatcherProvider;

import devicecheck.DeviceSignalSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The bound method is provideEmulatorDetector on AppModule.INSTANCE, not a method named after this
 * class.
 */
public final class CoreServiceProvider implements Factory<DeviceSignalSource> {
  public static DeviceSignalSource provideCoreService(Context context,
      DispatcherProvider dispatchersProvider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEmulatorDetector(context, dispatchersProvider));
  }
}
