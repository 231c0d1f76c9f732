package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the retrofitG2 instance through provideRetrofitUrlC37; both fuel subsidy services depend
 * on it.
 */
public final class RetrofitProviderG2 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitG2(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC37(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
