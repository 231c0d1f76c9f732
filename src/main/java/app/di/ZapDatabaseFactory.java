package app.di;

import android.app.Application;

import com.alsaria.zap.db.ZapDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZapDatabaseFactory implements Factory<ZapDatabase> {
  /**
   * Uses the shared DatabaseModule.instance, so only the application has to be supplied.
   */
  public static ZapDatabase provideDatabase(Application application) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.instance.provideDatabase(application));
  }

}
