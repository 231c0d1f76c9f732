/*
 * Supplies a DeviceSignalSource from a Context and a DispatcherProvider, both fetched from their
 * providers on each get(). It returns the same type as CoreServiceAltProvider, which goes through
 * provideRootDetector instead, so anyone changing either factory should check which binding each
 * consumer is wired to.
 */
package app.di;

import android.content.Context;

import app.dispatch.DispatcherProvider;

import devicecheck.DeviceSignalSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The bound method is provideEmulatorDetector on AppModule.INSTANCE, not a method named after this
 * class.
 */
public final class CoreServiceProvider implements Factory<DeviceSignalSource> {
  private final Provider<Context> contextProvider;
  private final Provider<DispatcherProvider> dispatchersProviderProvider;

  public CoreServiceProvider(Provider<Context> contextProvider, Provider<DispatcherProvider> dispatchersProviderProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public DeviceSignalSource get() {
    return provideCoreService(contextProvider.get(), dispatchersProviderProvider.get());
  }

  public static DeviceSignalSource provideCoreService(Context context,
      DispatcherProvider dispatchersProvider) {
    // A missing result from the module raises a NullPointerException here, so a null detector
    // never reaches the graph.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEmulatorDetector(context, dispatchersProvider));
  }
}
