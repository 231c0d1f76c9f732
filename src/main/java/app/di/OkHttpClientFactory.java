/*
 * Supplies an OkHttpClient from NetworkModule2.provideLocaleOkHttpClient, given an
 * OkHttpClient.Builder and a Context from injected providers.
 */
package app.di;

import android.content.Context;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule2 module;
  /**
   * A builder is fetched on each get(), so whether builds share one builder object depends on that
   * provider's binding.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;
  private final Provider<Context> contextProvider;

  public OkHttpClientFactory(NetworkModule2 module, Provider<OkHttpClient.Builder> builderProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, builderProvider.get(), contextProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule2 module, OkHttpClient.Builder builder,
      Context context) {
    // The builder and context reach the module in that order; a null client raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLocaleOkHttpClient(builder, context));
  }

}
