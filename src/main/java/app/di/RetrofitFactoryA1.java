package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitFactoryA1 implements Factory<Retrofit> {
  /**
   * The OkHttpClient arrives as a Lazy, so this method does not create it; provideRetrofitUrlC3
   * decides whether it is fetched.
   */
  public static Retrofit provideRetrofitA1(ApiModule module,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig applicationConfig,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(
        module.provideRetrofitUrlC3(okHttpClient, applicationConfig, gsonConverterFactory));
  }

}
