/*
 * Dagger factory that supplies a File by passing the Context from its provider to the module's b
 * method and rejecting a null result.
 */
package network.factories;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zendesk.guidekit.android.internal.di.module.NetworkModule;

public final class CacheDirFactory implements Factory<File> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public CacheDirFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static File provideCacheDir(NetworkModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if b returns null, so a null File is
    // never returned.
    return Preconditions.checkNotNullFromProvides(instance.b(context));
  }

  public static CacheDirFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new CacheDirFactory(module, contextProvider);
  }

  @Override
  public File get() {
    // Resolves the Context again on every call; nothing is cached here.
    return provideCacheDir(module, contextProvider.get());
  }
}
