/*
 * Dagger factory for a Retrofit obtained from NetworkModule2.provideRetrofitUrlC40, given a lazily
 * fetched OkHttpClient, an ApplicationConfig and a GsonConverterFactory.
 */
package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class RetrofitProviderI2 implements Factory<Retrofit> {
  private final NetworkModule2 instance;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<ApplicationConfig> apiConfigProvider;
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public RetrofitProviderI2(NetworkModule2 instance, Provider<OkHttpClient> okHttpClientProvider, Provider<ApplicationConfig> apiConfigProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.instance = instance;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is only wrapped by DoubleCheck.lazy, which requests it on the module's
    // first get() and returns the same client afterwards; config and converter factory are
    // resolved now, and a fresh Lazy per call means no client is cached between builds.
    return provideRetrofitI2(instance, DoubleCheck.lazy(okHttpClientProvider), apiConfigProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static Retrofit provideRetrofitI2(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC40(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
