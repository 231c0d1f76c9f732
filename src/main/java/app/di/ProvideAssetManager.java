package app.di;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the AssetManager that AppModule obtains from the given Context.
 */
public final class ProvideAssetManager implements Factory<AssetManager> {
  public static AssetManager provideAssetManager(Context instance) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAssetManager(instance));
  }
}
