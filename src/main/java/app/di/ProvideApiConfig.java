package app.di;

import zc.c_2;
import zc.f_2;

/**
 * The ApiConfig, which every Retrofit provider reads, comes from SingletonModule.
 */
public final class ProvideApiConfig implements c_2<ApiConfig> {
  public static ApiConfig provideApiConfig(SingletonModule instance) {
    return f_2.e(instance.provideApiConfig());
  }
}
