package app.di;

import android.content.Context;

import com.google.android.play.core.appupdate.b_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the Play Core app update component that AppModule creates from the given Context.
 */
public final class ProvideAppUpdateManager implements Factory<b_2> {
  public static b_2 provideAppUpdateManager(Context instance) {
    return Preconditions.checkNotNullFromProvides(AppModule.instance.provideAppUpdateManager(instance));
  }
}
