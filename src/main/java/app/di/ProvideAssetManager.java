/*
 * Dagger factory for AssetManager that resolves a Context from its provider and returns
 * AppModule.INSTANCE.provideAssetManager(context).
 */
package app.di;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAssetManager implements Factory<AssetManager> {
  private final Provider<Context> instanceProvider;

  public ProvideAssetManager(Provider<Context> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public AssetManager get() {
    // Context and result are obtained anew on each call.
    return provideAssetManager(instanceProvider.get());
  }

  public static AssetManager provideAssetManager(Context instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAssetManager(instance));
  }
}
