package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import zc.c_2;
import zc.f_2;

/**
 * Builds a Retrofit through provideRetrofitUrlC22; the OkHttpClient is passed as Lazy, so the
 * module decides when it is created.
 */
public final class RetrofitProviderT1 implements c_2<Retrofit> {
  public static Retrofit provideRetrofitT1(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return f_2.e(instance.provideRetrofitUrlC22(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
