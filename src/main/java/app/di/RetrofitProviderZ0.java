package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Retrofit through provideRetrofitUrlC28; which endpoint it targets depends on the fields
 * ApiConfig supplies.
 */
public final class RetrofitProviderZ0 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitZ0(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC28(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
