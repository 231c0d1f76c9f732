package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import zc.c_2;
import zc.f_2;

/**
 * Builds a Retrofit through provideRetrofitUrlC30; the same ApiConfig instance is shared by every
 * Retrofit variant.
 */
public final class RetrofitProviderD0 implements c_2<Retrofit> {
  public static Retrofit provideRetrofitD0(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return f_2.e(instance.provideRetrofitUrlC30(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
