/*
 * Dagger factory whose get() returns NetworkModule2.provideRetrofitUrlC39 called with a Lazy
 * OkHttpClient, an ApplicationConfig and a GsonConverterFactory.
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

public final class RetrofitProviderI1 implements Factory<Retrofit> {
  private final NetworkModule2 instance;
  /**
   * Passed on as DoubleCheck.lazy, so this class never requests a client itself; the first get()
   * on the Lazy fetches one and later ones reuse it.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<ApplicationConfig> apiConfigProvider;
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public RetrofitProviderI1(NetworkModule2 instance, Provider<OkHttpClient> okHttpClientProvider, Provider<ApplicationConfig> apiConfigProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.instance = instance;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // A new Lazy is made on every call and the config and converter factory are resolved each
    // time, so each call goes through the module again.
    return provideRetrofitI1(instance, DoubleCheck.lazy(okHttpClientProvider), apiConfigProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static Retrofit provideRetrofitI1(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    // Null raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC39(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
