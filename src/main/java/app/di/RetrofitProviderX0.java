package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Retrofit through provideRetrofitUrlA25, the only A-prefixed URL method among these
 * providers.
 */
public final class RetrofitProviderX0 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitX0(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlA25(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
