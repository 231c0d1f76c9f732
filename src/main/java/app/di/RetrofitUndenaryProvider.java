package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes the client as Lazy so it is not built early; calls provideRetrofitUndenary and throws on
 * null.
 */
public final class RetrofitUndenaryProvider implements Factory<Retrofit> {
  public static Retrofit provideRetrofitUndenary(NetworkModule2 module,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig applicationConfig,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitUndenary(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
