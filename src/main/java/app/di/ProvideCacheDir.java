/*
 * Dagger factory for a File: it resolves a Context and returns what
 * AppModule.INSTANCE.provideDocumentsDir yields for it.
 */
package app.di;

import android.content.Context;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCacheDir implements Factory<File> {
  private final Provider<Context> instanceProvider;

  public ProvideCacheDir(Provider<Context> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public File get() {
    return provideCacheDir(instanceProvider.get());
  }

  public static File provideCacheDir(Context instance) {
    // The module method called is provideDocumentsDir; a null File throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDocumentsDir(instance));
  }
}
