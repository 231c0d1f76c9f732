package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import zc.c_2;
import zc.f_2;

/**
 * Builds a Retrofit through provideRetrofitUrlC24; the Gson converter factory is shared with the
 * other Retrofit providers.
 */
public final class RetrofitProviderU1 implements c_2<Retrofit> {
  public static Retrofit provideRetrofitU1(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return f_2.e(instance.provideRetrofitUrlC24(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
