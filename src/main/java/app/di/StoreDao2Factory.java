package app.di;

import com.alsaria.zap.db.StoreDao2;
import com.alsaria.zap.db.ZapDatabase;

import zc.c_2;
import zc.f_2;

public final class StoreDao2Factory implements c_2<StoreDao2> {
  /**
   * Uses the shared DatabaseModule.instance, so only the database has to be supplied.
   */
  public static StoreDao2 provideStoreDao(ZapDatabase database) {
    return f_2.e(DatabaseModule.instance.provideStoreDao(database));
  }

}
