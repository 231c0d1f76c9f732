/*
 * Supplies a Retrofit through provideRetrofitTrigenary on the stored NetworkModule2 from an
 * OkHttpClient, an ApplicationConfig and a GsonConverterFactory. It produces the same type as the
 * other Retrofit factories here, which are distinguished only by their module methods.
 */
package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitTrigenaryProvider implements Factory<Retrofit> {
  private final NetworkModule2 module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApplicationConfig> applicationConfigProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public RetrofitTrigenaryProvider(NetworkModule2 module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApplicationConfig> applicationConfigProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationConfigProvider = applicationConfigProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // DoubleCheck.lazy defers building the OkHttpClient until the module first reads it and
    // memoises that value. The config and converter factory are fetched right away, and a new Lazy
    // is created per get().
    return provideRetrofitTrigenary(module, DoubleCheck.lazy(okHttpClientProvider),
        applicationConfigProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static Retrofit provideRetrofitTrigenary(NetworkModule2 module,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig applicationConfig,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitTrigenary(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
