package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The client is taken as Lazy; calls provideRetrofitVigenary and throws on a null result.
 */
public final class RetrofitVigenaryProvider implements Factory<Retrofit> {
  public static Retrofit provideRetrofitVigenary(NetworkModule2 module, Lazy<OkHttpClient> okHttpClient,
      ApplicationConfig applicationConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitVigenary(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
