package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import zc.c_2;
import zc.f_2;

/**
 * Builds a Retrofit through provideRetrofitUrlA25, the only A-prefixed URL method among these
 * providers.
 */
public final class RetrofitProviderX0 implements c_2<Retrofit> {
  public static Retrofit provideRetrofitX0(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return f_2.e(instance.provideRetrofitUrlA25(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
