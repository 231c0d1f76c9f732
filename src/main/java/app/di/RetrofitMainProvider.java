package app.di;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The client is passed as Lazy, so the OkHttpClient is not built until the module asks for it.
 */
public final class RetrofitMainProvider implements Factory<Retrofit> {
  public static Retrofit provideRetrofitMain(NetworkModule2 module, Lazy<OkHttpClient> okHttpClient,
      ApplicationConfig applicationConfig, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitMain(okHttpClient,
        applicationConfig, gsonConverterFactory));
  }
}
