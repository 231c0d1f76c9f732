package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitFactoryD2 implements Factory<Retrofit> {
  /**
   * The OkHttpClient is passed as a Lazy and is not created here; provideRetrofitUrlC7 decides
   * whether it is fetched.
   */
  public static Retrofit provideRetrofitD2(ApiModule module,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig applicationConfig,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(
        module.provideRetrofitUrlC7(okHttpClient, applicationConfig, gsonConverterFactory));
  }

}
