package app.di;

import android.content.Context;

import com.google.android.play.core.appupdate.b_2;

import zc.c_2;
import zc.f_2;

/**
 * Provides the Play Core app update component that AppModule creates from the given Context.
 */
public final class ProvideAppUpdateManager implements c_2<b_2> {
  public static b_2 provideAppUpdateManager(Context instance) {
    return f_2.e(AppModule.instance.provideAppUpdateManager(instance));
  }
}
