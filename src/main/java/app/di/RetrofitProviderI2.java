package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Retrofit through provideRetrofitUrlC40; the client is passed Lazy, like in the other
 * providers.
 */
public final class RetrofitProviderI2 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitI2(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC40(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
