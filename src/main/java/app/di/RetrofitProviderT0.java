package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Retrofit through provideRetrofitUrlC21; changing the module method changes which host
 * every dependent service uses.
 */
public final class RetrofitProviderT0 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitT0(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC21(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
