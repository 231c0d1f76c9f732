package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import zc.c_2;
import zc.f_2;

public final class RetrofitFactoryB0 implements c_2<Retrofit> {
  /**
   * The OkHttpClient is passed as a Lazy and is not created here; provideRetrofitUrlD2 decides
   * whether it is fetched.
   */
  public static Retrofit provideRetrofitB0(ApiModule module,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig applicationConfig,
      GsonConverterFactory gsonConverterFactory) {
    return f_2.e(
        module.provideRetrofitUrlD2(okHttpClient, applicationConfig, gsonConverterFactory));
  }

}
