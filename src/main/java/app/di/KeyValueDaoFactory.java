/*
 * Supplies a KeyValueDao from the static DatabaseModule.instance, given a ZapDatabase read from
 * the injected provider.
 */
package app.di;

import com.alsaria.zap.db.ZapDatabase;
import com.alsaria.zap.db.KeyValueDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KeyValueDaoFactory implements Factory<KeyValueDao> {
  private final Provider<ZapDatabase> databaseProvider;

  public KeyValueDaoFactory(Provider<ZapDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public KeyValueDao get() {
    // Runs the database provider on every call and keeps no DAO.
    return provideKeyValueDao(databaseProvider.get());
  }

  public static KeyValueDao provideKeyValueDao(ZapDatabase database) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.instance.provideKeyValueDao(database));
  }

}
