/*
 * Dagger factory for PreferenceDao that resolves a ZapDatabase and returns
 * DatabaseModule.instance.providePreferenceDao(database).
 */
package app.di;

import com.alsaria.zap.db.PreferenceDao;
import com.alsaria.zap.db.ZapDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePreferenceDao implements Factory<PreferenceDao> {
  private final Provider<ZapDatabase> databaseProvider;

  public ProvidePreferenceDao(Provider<ZapDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PreferenceDao get() {
    // Resolved per call; this factory keeps no DAO between calls.
    return providePreferenceDao(databaseProvider.get());
  }

  public static PreferenceDao providePreferenceDao(ZapDatabase database) {
    // A null DAO raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.instance.providePreferenceDao(database));
  }
}
