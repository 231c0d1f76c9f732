package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The client stays Lazy until the module uses it; calls provideRetrofitQuadragenary and rejects
 * null.
 */
public final class RetrofitQuadragenaryProvider implements Factory<Retrofit> {
  public static Retrofit provideRetrofitQuadragenary(NetworkModule2 module,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig applicationConfig,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitQuadragenary(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
