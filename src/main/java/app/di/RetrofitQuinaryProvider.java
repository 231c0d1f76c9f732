package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Same inputs as the other Retrofit providers; this one calls provideRetrofitQuinary, and null
 * throws.
 */
public final class RetrofitQuinaryProvider implements Factory<Retrofit> {
  public static Retrofit provideRetrofitQuinary(NetworkModule2 module, Lazy<OkHttpClient> okHttpClient,
      ApplicationConfig applicationConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitQuinary(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
