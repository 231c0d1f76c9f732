package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Retrofit through provideRetrofitUrlC30; the same ApiConfig instance is shared by every
 * Retrofit variant.
 */
public final class RetrofitProviderD0 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitD0(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC30(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
