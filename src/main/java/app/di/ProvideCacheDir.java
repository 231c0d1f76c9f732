package app.di;

import android.content.Context;

import java.io.File;

import zc.c_2;
import zc.f_2;

/**
 * The File this class provides comes from AppModule's provideDocumentsDir for the given Context.
 */
public final class ProvideCacheDir implements c_2<File> {
  public static File provideCacheDir(Context instance) {
    return f_2.e(AppModule.instance.provideDocumentsDir(instance));
  }
}
