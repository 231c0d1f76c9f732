package app.di;

import retrofit2.converter.gson.GsonConverterFactory;

import zc.c_2;
import zc.f_2;

/**
 * This single converter factory is passed into every Retrofit provider, so all the services share
 * one Gson setup.
 */
public final class GsonConverterFactoryProvider implements c_2<GsonConverterFactory> {
  public static GsonConverterFactory provideGsonConverterFactory(NetworkModule2 instance) {
    return f_2.e(instance.provideGsonConverterFactory());
  }
}
