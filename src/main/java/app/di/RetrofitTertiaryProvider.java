package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The OkHttpClient stays Lazy until the module uses it; a null Retrofit from the module throws
 * here.
 */
public final class RetrofitTertiaryProvider implements Factory<Retrofit> {
  public static Retrofit provideRetrofitTertiary(NetworkModule2 module, Lazy<OkHttpClient> okHttpClient,
      ApplicationConfig applicationConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitTertiary(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
