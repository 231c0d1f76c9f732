package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Retrofit through provideRetrofitUrlC33; the module method, not this class name, picks
 * the base address.
 */
public final class RetrofitProviderC2 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitC2(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC33(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
