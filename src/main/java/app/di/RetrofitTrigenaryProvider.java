package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The OkHttpClient is passed lazily and built only when used; calls provideRetrofitTrigenary, null
 * throws.
 */
public final class RetrofitTrigenaryProvider implements Factory<Retrofit> {
  public static Retrofit provideRetrofitTrigenary(NetworkModule2 module,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig applicationConfig,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitTrigenary(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
