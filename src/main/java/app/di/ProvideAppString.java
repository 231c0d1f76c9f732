/*
 * Dagger factory for a String: get() takes a Context from its provider and returns
 * AppModule.INSTANCE.provideDeviceId(context).
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAppString implements Factory<String> {
  private final Provider<Context> instanceProvider;

  public ProvideAppString(Provider<Context> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public String get() {
    return provideAppString(instanceProvider.get());
  }

  public static String provideAppString(Context instance) {
    // Each call asks the module again; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeviceId(instance));
  }
}
