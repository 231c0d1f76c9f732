package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Retrofit through provideRetrofitUrlB29; the B29 numbering does not follow this class's
 * A2 name.
 */
public final class RetrofitProviderA2 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitA2(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlB29(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
