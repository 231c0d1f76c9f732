package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Retrofit through provideRetrofitUrlD27; the client, config and converter arguments are
 * passed through unchanged.
 */
public final class RetrofitProviderX1 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitX1(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlD27(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
