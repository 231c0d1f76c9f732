package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The OkHttpClient stays Lazy until the module uses it; calls provideRetrofitDuodenary, null
 * throws.
 */
public final class RetrofitDuodenaryProvider implements Factory<Retrofit> {
  public static Retrofit provideRetrofitDuodenary(NetworkModule2 module,
      Lazy<OkHttpClient> okHttpClient, ApplicationConfig applicationConfig,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitDuodenary(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
