package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The String this class provides is whatever AppModule's provideDeviceId returns for the Context.
 */
public final class ProvideAppString implements Factory<String> {
  public static String provideAppString(Context instance) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeviceId(instance));
  }
}
