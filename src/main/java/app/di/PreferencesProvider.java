package app.di;

import android.content.Context;

import database.ExoDatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideExoDatabaseProvider with the context and throws if it returns null.
 */
public final class PreferencesProvider implements Factory<ExoDatabaseProvider> {
  public static ExoDatabaseProvider providePreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideExoDatabaseProvider(context));
  }
}
