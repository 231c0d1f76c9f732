package app.di;

import com.alsaria.zap.db.DuitNowProxyDao;
import com.alsaria.zap.db.ZapDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DuitNowProxyDaoFactory implements Factory<DuitNowProxyDao> {
  /**
   * Uses the shared DatabaseModule.instance, so only the database has to be supplied.
   */
  public static DuitNowProxyDao provideDuitNowProxyDao(ZapDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.instance.provideDuitNowProxyDao(database));
  }

}
