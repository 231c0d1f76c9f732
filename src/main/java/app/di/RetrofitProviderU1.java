package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Retrofit through provideRetrofitUrlC24; the Gson converter factory is shared with the
 * other Retrofit providers.
 */
public final class RetrofitProviderU1 implements Factory<Retrofit> {
  public static Retrofit provideRetrofitU1(NetworkModule2 instance,
      Lazy<OkHttpClient> okHttpClient, ApiConfig apiConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitUrlC24(okHttpClient, apiConfig, gsonConverterFactory));
  }
}
