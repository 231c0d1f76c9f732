package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Retrofit through provideRetrofitUrlC22; the OkHttpClient is passed as Lazy, so the
 * module decides when it is created.
 */
public final class RetrofitProviderT1 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitT1(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC22(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
