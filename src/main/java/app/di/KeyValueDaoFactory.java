package app.di;

import com.alsaria.zap.db.ZapDatabase;
import com.alsaria.zap.db.KeyValueDao;

import zc.c_2;
import zc.f_2;

public final class KeyValueDaoFactory implements c_2<KeyValueDao> {
  /**
   * Uses the shared DatabaseModule.instance, so only the database has to be supplied.
   */
  public static KeyValueDao provideKeyValueDao(ZapDatabase database) {
    return f_2.e(DatabaseModule.instance.provideKeyValueDao(database));
  }

}
