package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The OkHttpClient stays Lazy until the module needs it; this provider calls
 * provideRetrofitOctonary.
 */
public final class RetrofitOctonaryProvider implements Factory<Retrofit> {
  public static Retrofit provideRetrofitOctonary(NetworkModule2 module, Lazy<OkHttpClient> okHttpClient,
      ApplicationConfig applicationConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitOctonary(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
