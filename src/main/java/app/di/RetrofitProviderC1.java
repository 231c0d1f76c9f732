package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Retrofit through provideRetrofitUrlC32; the Lazy client is handed on to the module
 * without being resolved here.
 */
public final class RetrofitProviderC1 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitC1(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC32(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
