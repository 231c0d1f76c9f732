package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Same inputs as the other Retrofit providers; the module decides how this one differs, and null
 * throws.
 */
public final class RetrofitAltProvider implements Factory<Retrofit> {
  public static Retrofit provideRetrofitAlt(NetworkModule2 module, Lazy<OkHttpClient> okHttpClient,
      ApplicationConfig applicationConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitAlt(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
