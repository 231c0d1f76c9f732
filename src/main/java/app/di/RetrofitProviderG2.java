package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import zc.c_2;
import zc.f_2;

/**
 * Builds the retrofitG2 instance through provideRetrofitUrlC37; both fuel subsidy services depend
 * on it.
 */
public final class RetrofitProviderG2 implements c_2<Retrofit> {
  public static Retrofit provideRetrofitG2(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return f_2.e(instance.provideRetrofitUrlC37(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
