package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the retrofitK0 instance through provideRetrofitUrlC38; both the stores and store orders
 * services depend on it.
 */
public final class RetrofitProviderK0 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitK0(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC38(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
