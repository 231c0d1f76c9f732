package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Retrofit from the base address chosen by provideRetrofitUrlC20; the client stays Lazy
 * until the module uses it.
 */
public final class RetrofitProviderR1 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitR1(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC20(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
