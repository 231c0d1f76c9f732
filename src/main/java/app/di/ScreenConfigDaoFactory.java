package app.di;

import com.alsaria.zap.db.ScreenConfigDao;
import com.alsaria.zap.db.ZapDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenConfigDaoFactory implements Factory<ScreenConfigDao> {
  /**
   * Uses the shared DatabaseModule.instance, so only the database has to be supplied.
   */
  public static ScreenConfigDao provideScreenConfigDao(ZapDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.instance.provideScreenConfigDao(database));
  }

}
