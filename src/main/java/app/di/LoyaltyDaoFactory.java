package app.di;

import com.alsaria.zap.db.LoyaltyDao;
import com.alsaria.zap.db.ZapDatabase;

import zc.c_2;
import zc.f_2;

public final class LoyaltyDaoFactory implements c_2<LoyaltyDao> {
  /**
   * Uses the shared DatabaseModule.instance, so only the database has to be supplied.
   */
  public static LoyaltyDao provideLoyaltyDao(ZapDatabase database) {
    return f_2.e(DatabaseModule.instance.provideLoyaltyDao(database));
  }

}
