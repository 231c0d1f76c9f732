package app.di;

import com.alsaria.zap.db.ExternalClaimDetailsDao;
import com.alsaria.zap.db.ZapDatabase;

import zc.c_2;
import zc.f_2;

public final class ExternalClaimDetailsDaoFactory implements c_2<ExternalClaimDetailsDao> {
  /**
   * Uses the shared DatabaseModule.instance, so only the database has to be supplied to get this
   * DAO.
   */
  public static ExternalClaimDetailsDao provideExternalClaimDetailsDao(ZapDatabase database) {
    return f_2.e(DatabaseModule.instance.provideExternalClaimDetailsDao(database));
  }

}
