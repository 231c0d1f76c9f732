/*
 * Supplies a DeviceSignalSource built by provideRootDetector on AppModule.INSTANCE from a Context
 * and a DispatcherProvider. CoreServiceProvider produces the same type from
 * provideEmulatorDetector, so the type alone does not say which detector an injection site
 * receives.
 */
package app.di;

import android.content.Context;

import app.dispatch.DispatcherProvider;

import devicecheck.DeviceSignalSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreServiceAltProvider implements Factory<DeviceSignalSource> {
  private final Provider<Context> contextProvider;
  private final Provider<DispatcherProvider> dispatchersProviderProvider;

  public CoreServiceAltProvider(Provider<Context> contextProvider, Provider<DispatcherProvider> dispatchersProviderProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public DeviceSignalSource get() {
    // Both inputs are fetched from their providers on every call, context first, before delegating
    // to the static method.
    return provideCoreServiceAlt(contextProvider.get(), dispatchersProviderProvider.get());
  }

  public static DeviceSignalSource provideCoreServiceAlt(Context context,
      DispatcherProvider dispatchersProvider) {
    // A null from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRootDetector(context, dispatchersProvider));
  }
}
