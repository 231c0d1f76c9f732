package app.di;

import com.alsaria.zap.db.ScreenConfigDao;
import com.alsaria.zap.db.ZapDatabase;

import zc.c_2;
import zc.f_2;

public final class ScreenConfigDaoFactory implements c_2<ScreenConfigDao> {
  /**
   * Uses the shared DatabaseModule.instance, so only the database has to be supplied.
   */
  public static ScreenConfigDao provideScreenConfigDao(ZapDatabase database) {
    return f_2.e(DatabaseModule.instance.provideScreenConfigDao(database));
  }

}
