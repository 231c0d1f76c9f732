/*
 * Dagger factory for AppUpdateManager that resolves a Context and returns
 * AppModule.INSTANCE.provideAppUpdateManager(context).
 */
package app.di;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAppUpdateManager implements Factory<AppUpdateManager> {
  private final Provider<Context> instanceProvider;

  public ProvideAppUpdateManager(Provider<Context> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public AppUpdateManager get() {
    // The Context is resolved per call and no manager is kept here, so each get() yields whatever
    // the module builds at that moment.
    return provideAppUpdateManager(instanceProvider.get());
  }

  public static AppUpdateManager provideAppUpdateManager(Context instance) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppUpdateManager(instance));
  }
}
