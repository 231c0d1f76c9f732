package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes the client lazily and calls provideRetrofitSeptenary; a null result throws instead of
 * being returned.
 */
public final class RetrofitSeptenaryProvider implements Factory<Retrofit> {
  public static Retrofit provideRetrofitSeptenary(NetworkModule2 module,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig applicationConfig,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitSeptenary(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
