package app.di;

import com.alsaria.zap.db.SessionDao;
import com.alsaria.zap.db.ZapDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionDaoFactory implements Factory<SessionDao> {
  /**
   * Uses the shared AppModule.INSTANCE, so only the database has to be supplied.
   */
  public static SessionDao provideSessionDao(ZapDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabaseDao(database));
  }

}
