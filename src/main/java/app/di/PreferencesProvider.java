/*
 * Supplies a media3 StandaloneDatabaseProvider by passing a Context to provideExoDatabaseProvider
 * on AppModule.INSTANCE. SessionStoreProvider in this package takes this type as one input when it
 * builds the SimpleCache.
 */
package app.di;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesProvider implements Factory<StandaloneDatabaseProvider> {
  private final Provider<Context> contextProvider;

  public PreferencesProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StandaloneDatabaseProvider get() {
    return providePreferences(contextProvider.get());
  }

  public static StandaloneDatabaseProvider providePreferences(Context context) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideExoDatabaseProvider(context));
  }
}
