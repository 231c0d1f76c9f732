package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The OkHttpClient is handed over as Lazy and created only when resolved; a null Retrofit throws.
 */
public final class RetrofitSenaryProvider implements Factory<Retrofit> {
  public static Retrofit provideRetrofitSenary(NetworkModule2 module, Lazy<OkHttpClient> okHttpClient,
      ApplicationConfig applicationConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitSenary(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
