/*
 * Supplies a SessionDao via AppModule.INSTANCE.provideDatabaseDao, unlike most DAO factories here,
 * which go through DatabaseModule.instance.
 */
package app.di;

import com.alsaria.zap.db.SessionDao;
import com.alsaria.zap.db.ZapDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionDaoFactory implements Factory<SessionDao> {
  private final Provider<ZapDatabase> databaseProvider;

  public SessionDaoFactory(Provider<ZapDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SessionDao get() {
    // Reads the database provider on every call and keeps no DAO.
    return provideSessionDao(databaseProvider.get());
  }

  /**
   * Uses the shared AppModule.INSTANCE, so only the database has to be supplied.
   */
  public static SessionDao provideSessionDao(ZapDatabase database) {
    // The module method is provideDatabaseDao; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabaseDao(database));
  }

}
