package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The client arrives as Lazy and is only built when used; calls provideRetrofitNonary and rejects
 * null.
 */
public final class RetrofitNonaryProvider implements Factory<Retrofit> {
  public static Retrofit provideRetrofitNonary(NetworkModule2 module, Lazy<OkHttpClient> okHttpClient,
      ApplicationConfig applicationConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitNonary(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
