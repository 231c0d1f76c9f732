package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Retrofit through provideRetrofitUrlC31; it is separate from D0 even though the URL
 * numbers are adjacent.
 */
public final class RetrofitProviderE0 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitE0(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC31(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
