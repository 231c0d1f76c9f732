package app.di;

import android.content.Context;
import android.content.res.AssetManager;

import zc.c_2;
import zc.f_2;

/**
 * Provides the AssetManager that AppModule obtains from the given Context.
 */
public final class ProvideAssetManager implements c_2<AssetManager> {
  public static AssetManager provideAssetManager(Context instance) {
    return f_2.e(AppModule.instance.provideAssetManager(instance));
  }
}
