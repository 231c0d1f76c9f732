package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Retrofit through provideRetrofitUrlC36; its URL number sits between E2's C35 and G2's
 * C37.
 */
public final class RetrofitProviderH0 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitH0(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC36(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
