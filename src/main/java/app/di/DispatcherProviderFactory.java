package app.di;

import app.dispatch.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs no inputs, so get() and the static method give the same result from AppModule.INSTANCE.
 */
public final class DispatcherProviderFactory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    return createDispatcherProvider();
  }

  public static DispatcherProvider createDispatcherProvider() {
    // Throws if the module returns null, so callers never receive a null dispatcher provider.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDispatchersProvider());
  }
}
