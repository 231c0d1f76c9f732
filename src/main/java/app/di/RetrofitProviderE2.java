package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Retrofit through provideRetrofitUrlC35; the arguments are passed to the module in the
 * same order as the other providers.
 */
public final class RetrofitProviderE2 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitE2(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC35(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
