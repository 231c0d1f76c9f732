package app.di;

import com.alsaria.zap.db.DuitNowProxyDao;
import com.alsaria.zap.db.ZapDatabase;

import zc.c_2;
import zc.f_2;

public final class DuitNowProxyDaoFactory implements c_2<DuitNowProxyDao> {
  /**
   * Uses the shared DatabaseModule.instance, so only the database has to be supplied.
   */
  public static DuitNowProxyDao provideDuitNowProxyDao(ZapDatabase database) {
    return f_2.e(DatabaseModule.instance.provideDuitNowProxyDao(database));
  }

}
