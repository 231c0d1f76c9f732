package app.di;

import android.app.Application;

import com.alsaria.zap.db.ZapDatabase;

import zc.c_2;
import zc.f_2;

public final class ZapDatabaseFactory implements c_2<ZapDatabase> {
  /**
   * Uses the shared DatabaseModule.instance, so only the application has to be supplied.
   */
  public static ZapDatabase provideDatabase(Application application) {
    return f_2.e(DatabaseModule.instance.provideDatabase(application));
  }

}
