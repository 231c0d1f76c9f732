/*
 * Supplies a ScreenConfigDao from the static DatabaseModule.instance, given a ZapDatabase read
 * from the injected provider.
 */
package app.di;

import com.alsaria.zap.db.ScreenConfigDao;
import com.alsaria.zap.db.ZapDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenConfigDaoFactory implements Factory<ScreenConfigDao> {
  private final Provider<ZapDatabase> databaseProvider;

  public ScreenConfigDaoFactory(Provider<ZapDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ScreenConfigDao get() {
    // The database is requested on every get(); no DAO is cached here.
    return provideScreenConfigDao(databaseProvider.get());
  }

  public static ScreenConfigDao provideScreenConfigDao(ZapDatabase database) {
    // A null DAO from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.instance.provideScreenConfigDao(database));
  }

}
