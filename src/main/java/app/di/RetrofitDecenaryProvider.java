package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The OkHttpClient is passed lazily; calls provideRetrofitDecenary and throws if it returns null.
 */
public final class RetrofitDecenaryProvider implements Factory<Retrofit> {
  public static Retrofit provideRetrofitDecenary(NetworkModule2 module, Lazy<OkHttpClient> okHttpClient,
      ApplicationConfig applicationConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitDecenary(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
