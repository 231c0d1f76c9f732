package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import zc.c_2;
import zc.f_2;

/**
 * Builds the retrofitK0 instance through provideRetrofitUrlC38; both the stores and store orders
 * services depend on it.
 */
public final class RetrofitProviderK0 implements c_2<Retrofit> {
  public static Retrofit provideRetrofitK0(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return f_2.e(instance.provideRetrofitUrlC38(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
