/*
 * Supplies a Retrofit by passing a lazily resolved OkHttpClient, an ApplicationConfig and a
 * GsonConverterFactory to provideRetrofitUndenary on the stored NetworkModule2. Its output type is
 * the same as that of the sibling Retrofit factories in this package, each using its own module
 * method.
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

public final class RetrofitUndenaryProvider implements Factory<Retrofit> {
  private final NetworkModule2 module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApplicationConfig> applicationConfigProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public RetrofitUndenaryProvider(NetworkModule2 module,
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
    // Wrapping the client provider means okHttpClientProvider.get() runs at most once, on the
    // module's first read of the Lazy. The config and converter are resolved eagerly, and each
    // get() builds its own wrapper.
    return provideRetrofitUndenary(module, DoubleCheck.lazy(okHttpClientProvider),
        applicationConfigProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static Retrofit provideRetrofitUndenary(NetworkModule2 module,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig applicationConfig,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitUndenary(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
