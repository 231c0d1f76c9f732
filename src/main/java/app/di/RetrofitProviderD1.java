package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import zc.c_2;
import zc.f_2;

/**
 * Builds a Retrofit through provideRetrofitUrlC34; the converter factory comes from
 * GsonConverterFactoryProvider.
 */
public final class RetrofitProviderD1 implements c_2<Retrofit> {
  public static Retrofit provideRetrofitD1(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return f_2.e(instance.provideRetrofitUrlC34(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
