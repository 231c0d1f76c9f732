package app.di;

import android.content.Context;

import zc.c_2;
import zc.f_2;

/**
 * The String this class provides is whatever AppModule's provideDeviceId returns for the Context.
 */
public final class ProvideAppString implements c_2<String> {
  public static String provideAppString(Context instance) {
    return f_2.e(AppModule.instance.provideDeviceId(instance));
  }
}
