/*
 * Dagger factory whose Retrofit comes from NetworkModule2.provideRetrofitUrlC31, given an
 * OkHttpClient wrapped in DoubleCheck.lazy, an ApplicationConfig and a GsonConverterFactory; every
 * get() builds again.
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

public final class RetrofitProviderE0 implements Factory<Retrofit> {
  private final NetworkModule2 instance;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<ApplicationConfig> apiConfigProvider;
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public RetrofitProviderE0(NetworkModule2 instance, Provider<OkHttpClient> okHttpClientProvider, Provider<ApplicationConfig> apiConfigProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.instance = instance;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is not called here; the Lazy fetches it on the module's first get() and
    // caches it for that Lazy only, since each call wraps anew. Config and converter factory
    // resolve now, in order.
    return provideRetrofitE0(instance, DoubleCheck.lazy(okHttpClientProvider), apiConfigProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static Retrofit provideRetrofitE0(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    // A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC31(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
