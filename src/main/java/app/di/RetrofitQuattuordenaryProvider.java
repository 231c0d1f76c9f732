package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The client stays Lazy until resolved; calls provideRetrofitQuattuordenary and throws if it
 * returns null.
 */
public final class RetrofitQuattuordenaryProvider implements Factory<Retrofit> {
  public static Retrofit provideRetrofitQuattuordenary(NetworkModule2 module,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig applicationConfig,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitQuattuordenary(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
