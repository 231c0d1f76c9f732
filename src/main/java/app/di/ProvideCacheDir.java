package app.di;

import android.content.Context;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The File this class provides comes from AppModule's provideDocumentsDir for the given Context.
 */
public final class ProvideCacheDir implements Factory<File> {
  public static File provideCacheDir(Context instance) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDocumentsDir(instance));
  }
}
