package app.di;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the Play Core app update component that AppModule creates from the given Context.
 */
public final class ProvideAppUpdateManager implements Factory<AppUpdateManager> {
  public static AppUpdateManager provideAppUpdateManager(Context instance) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppUpdateManager(instance));
  }
}
