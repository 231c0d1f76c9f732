package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Retrofit through provideRetrofitUrlC34; the converter factory comes from
 * GsonConverterFactoryProvider.
 */
public final class RetrofitProviderD1 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitD1(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC34(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
