package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Retrofit through provideRetrofitUrlC23, which sits between the U1 and T1 variants in
 * the module's URL numbering.
 */
public final class RetrofitProviderV0 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitV0(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC23(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
