package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The OkHttpClient is passed lazily; calls provideRetrofitTredenary and fails fast if it returns
 * null.
 */
public final class RetrofitTredenaryProvider implements Factory<Retrofit> {
  public static Retrofit provideRetrofitTredenary(NetworkModule2 module,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig applicationConfig,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitTredenary(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
