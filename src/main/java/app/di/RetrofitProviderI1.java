package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the retrofitI1 instance through provideRetrofitUrlC39; AutoAssistanceApi is created on
 * it.
 */
public final class RetrofitProviderI1 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitI1(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC39(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
