package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes the OkHttpClient lazily, so building this Retrofit does not build the client until it is
 * first used.
 */
public final class RetrofitSecondaryProvider implements Factory<Retrofit> {
  public static Retrofit provideRetrofitSecondary(NetworkModule2 module,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig applicationConfig,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitSecondary(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
