package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The client is passed as Lazy and built on first use; calls provideRetrofitQuinquagenary and
 * throws on null.
 */
public final class RetrofitQuinquagenaryProvider implements Factory<Retrofit> {
  public static Retrofit provideRetrofitQuinquagenary(NetworkModule2 module,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig applicationConfig,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitQuinquagenary(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
