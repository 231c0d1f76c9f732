package app.di;

import android.app.Application;
import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the ContentResolver from the shared AppModule instance, failing fast if that module
 * returns null.
 */
public final class ContentResolverProvider implements Factory<ContentResolver> {
  public static ContentResolver provideContentResolver(Application app) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentResolver(app));
  }
}
