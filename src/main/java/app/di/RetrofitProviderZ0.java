/*
 * Dagger factory keeping a NetworkModule2 object and three providers; get() defers the
 * OkHttpClient with DoubleCheck.lazy, resolves an ApplicationConfig and a GsonConverterFactory,
 * and returns the module's Retrofit.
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

/**
 * Builds a Retrofit through provideRetrofitUrlC28; which endpoint it targets depends on the fields
 * ApplicationConfig supplies.
 */
public final class RetrofitProviderZ0 implements Factory<Retrofit> {
  private final NetworkModule2 instance;
  /**
   * This provider is never called directly; the Lazy requests a client only when the module calls
   * get() on it, then returns that client on later calls.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<ApplicationConfig> apiConfigProvider;
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public RetrofitProviderZ0(NetworkModule2 instance, Provider<OkHttpClient> okHttpClientProvider, Provider<ApplicationConfig> apiConfigProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.instance = instance;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Each call wraps a new Lazy and resolves the config and converter factory again, so nothing
    // is cached between calls.
    return provideRetrofitZ0(instance, DoubleCheck.lazy(okHttpClientProvider), apiConfigProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static Retrofit provideRetrofitZ0(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    // Null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC28(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
