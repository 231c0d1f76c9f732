package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the retrofitK2 instance through provideRetrofitUrlC43; FleetCardsApi is created on it.
 */
public final class RetrofitProviderK2 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitK2(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC43(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
