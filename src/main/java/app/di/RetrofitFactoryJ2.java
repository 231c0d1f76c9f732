/*
 * Builds a Retrofit via NetworkModule2.provideRetrofitUrlD13 from a Lazy OkHttpClient, an
 * ApplicationConfig and a GsonConverterFactory, the same inputs every Retrofit factory in this
 * package passes to its own module method.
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

public final class RetrofitFactoryJ2 implements Factory<Retrofit> {
  private final NetworkModule2 module;
  /**
   * Wrapped by DoubleCheck.lazy in get(), so the client is created only if the module asks for it,
   * and at most once per wrapper.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<ApplicationConfig> applicationConfigProvider;
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public RetrofitFactoryJ2(NetworkModule2 module, Provider<OkHttpClient> okHttpClientProvider, Provider<ApplicationConfig> applicationConfigProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationConfigProvider = applicationConfigProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Every call makes a new Lazy, so no client is kept across builds here; config and converter
    // are resolved first.
    return provideRetrofitJ2(module, DoubleCheck.lazy(okHttpClientProvider), applicationConfigProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static Retrofit provideRetrofitJ2(NetworkModule2 module,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig applicationConfig,
      GsonConverterFactory gsonConverterFactory) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideRetrofitUrlD13(okHttpClient, applicationConfig, gsonConverterFactory));
  }

}
