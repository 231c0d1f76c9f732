package app.di;

import android.content.Context;

import app.dispatch.DispatcherProvider;

import devicecheck.DeviceSignalSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideRootDetector; same inputs and result type as CoreServiceProvider, but a different
 * module method.
 */
public final class CoreServiceAltProvider implements Factory<DeviceSignalSource> {
  public static DeviceSignalSource provideCoreServiceAlt(Context context,
      DispatcherProvider dispatchersProvider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRootDetector(context, dispatchersProvider));
  }
}
