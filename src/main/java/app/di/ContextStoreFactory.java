/*
 * Supplies a DeviceSignalSource built by AppModule.INSTANCE.provideDeviceDetector from a Context
 * and a DispatcherProvider. NamedStoreFactory yields the same type through another module method
 * and takes no Context.
 */
package app.di;

import android.content.Context;

import devicecheck.DeviceSignalSource;

import app.dispatch.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextStoreFactory implements Factory<DeviceSignalSource> {
  private final Provider<Context> contextProvider;
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ContextStoreFactory(Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public DeviceSignalSource get() {
    // Both providers are read on every get(), the context before the dispatcher provider, and no
    // result is kept in this class.
    return provideContextStore(contextProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Uses the shared AppModule.INSTANCE; the context and dispatcher provider are passed through to
   * provideDeviceDetector unchanged.
   */
  public static DeviceSignalSource provideContextStore(Context context,
      DispatcherProvider dispatcherProvider) {
    // A null from the module becomes a NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeviceDetector(context, dispatcherProvider));
  }

}
