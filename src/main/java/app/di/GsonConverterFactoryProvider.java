/*
 * Dagger factory with a single module dependency: get() returns
 * NetworkModule2.provideGsonConverterFactory() from the stored module object, calling it anew each
 * time.
 */
package app.di;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonConverterFactoryProvider implements Factory<GsonConverterFactory> {
  private final NetworkModule2 instance;

  public GsonConverterFactoryProvider(NetworkModule2 instance) {
    this.instance = instance;
  }

  @Override
  public GsonConverterFactory get() {
    return provideGsonConverterFactory(instance);
  }

  public static GsonConverterFactory provideGsonConverterFactory(NetworkModule2 instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGsonConverterFactory());
  }
}
