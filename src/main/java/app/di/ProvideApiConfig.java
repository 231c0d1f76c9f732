/*
 * Dagger factory for ApiConfig that returns SingletonModule.provideApiConfig() from the module
 * object it was built with, calling it anew on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApiConfig implements Factory<ApiConfig> {
  private final SingletonModule module;

  public ProvideApiConfig(SingletonModule module) {
    this.module = module;
  }

  @Override
  public ApiConfig get() {
    return provideApiConfig(module);
  }

  public static ApiConfig provideApiConfig(SingletonModule instance) {
    // Null raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApiConfig());
  }
}
