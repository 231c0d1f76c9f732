package app.di;

import com.google.gson.Gson;

import zc.c_2;
import zc.f_2;

/**
 * The Gson instance comes from NetworkModule2, the module that also supplies the converter
 * factory.
 */
public final class ProvideGson implements c_2<Gson> {
  public static Gson provideGson(NetworkModule2 instance) {
    return f_2.e(instance.provideGson());
  }
}
