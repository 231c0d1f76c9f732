/*
 * Supplies a DuitNowProxyDao obtained from the static DatabaseModule.instance, given a ZapDatabase
 * taken from the injected provider.
 */
package app.di;

import com.alsaria.zap.db.DuitNowProxyDao;
import com.alsaria.zap.db.ZapDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DuitNowProxyDaoFactory implements Factory<DuitNowProxyDao> {
  private final Provider<ZapDatabase> databaseProvider;

  public DuitNowProxyDaoFactory(Provider<ZapDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DuitNowProxyDao get() {
    // The database is requested from its provider on every get(); no DAO is kept here.
    return provideDuitNowProxyDao(databaseProvider.get());
  }

  public static DuitNowProxyDao provideDuitNowProxyDao(ZapDatabase database) {
    // A null DAO from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.instance.provideDuitNowProxyDao(database));
  }

}
