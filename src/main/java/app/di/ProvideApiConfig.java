package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The ApiConfig, which every Retrofit provider reads, comes from SingletonModule.
 */
public final class ProvideApiConfig implements Factory<ApiConfig> {
  public static ApiConfig provideApiConfig(SingletonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiConfig());
  }
}
