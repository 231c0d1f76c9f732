package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The client arrives as Lazy, so it is only created when the module resolves it; null output
 * throws.
 */
public final class RetrofitQuaternaryProvider implements Factory<Retrofit> {
  public static Retrofit provideRetrofitQuaternary(NetworkModule2 module,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig applicationConfig,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitQuaternary(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
