package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the retrofitK1 instance through provideRetrofitUrlC42; SmartpayApi and StreetParkingApi
 * are created on it.
 */
public final class RetrofitProviderK1 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitK1(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC42(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
