/*
 * Dagger factory for a Retrofit produced by NetworkModule2.provideRetrofitUrlD42, given a Lazy
 * OkHttpClient, an ApplicationConfig and a GsonConverterFactory from providers.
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

public final class RetrofitProviderK1 implements Factory<Retrofit> {
  private final NetworkModule2 instance;
  /**
   * Wrapped, not resolved: through DoubleCheck.lazy the module decides whether a client is ever
   * requested, and repeated get() calls on that Lazy give one client.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<ApplicationConfig> apiConfigProvider;
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public RetrofitProviderK1(NetworkModule2 instance, Provider<OkHttpClient> okHttpClientProvider, Provider<ApplicationConfig> apiConfigProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.instance = instance;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Each call wraps a new Lazy and resolves config then converter factory, so this factory
    // caches nothing.
    return provideRetrofitK1(instance, DoubleCheck.lazy(okHttpClientProvider), apiConfigProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static Retrofit provideRetrofitK1(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    // The module method is provideRetrofitUrlD42; null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlD42(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
