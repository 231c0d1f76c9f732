package app.di;

import com.alsaria.zap.db.SessionDao;
import com.alsaria.zap.db.ZapDatabase;

import zc.c_2;
import zc.f_2;

public final class SessionDaoFactory implements c_2<SessionDao> {
  /**
   * Uses the shared AppModule.instance, so only the database has to be supplied.
   */
  public static SessionDao provideSessionDao(ZapDatabase database) {
    return f_2.e(AppModule.instance.provideDatabaseDao(database));
  }

}
