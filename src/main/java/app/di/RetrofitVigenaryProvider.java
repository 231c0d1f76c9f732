/*
 * Supplies a Retrofit from provideRetrofitVigenary on the stored NetworkModule2, given an
 * OkHttpClient, an ApplicationConfig and a GsonConverterFactory. It returns the same Retrofit type
 * as the other Retrofit factories in this package, and only the module method called differs.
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

public final class RetrofitVigenaryProvider implements Factory<Retrofit> {
  private final NetworkModule2 module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApplicationConfig> applicationConfigProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public RetrofitVigenaryProvider(NetworkModule2 module,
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
    // The client goes to the module as a Lazy that creates it on first access and reuses it
    // afterwards. The config and converter factory are resolved immediately, and every call makes
    // a fresh Lazy.
    return provideRetrofitVigenary(module, DoubleCheck.lazy(okHttpClientProvider),
        applicationConfigProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static Retrofit provideRetrofitVigenary(NetworkModule2 module, Lazy<OkHttpClient> okHttpClient,
      ApplicationConfig applicationConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitVigenary(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
