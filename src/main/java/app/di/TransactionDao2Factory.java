package app.di;

import com.alsaria.zap.db.TransactionDao2;
import com.alsaria.zap.db.ZapDatabase;

import zc.c_2;
import zc.f_2;

public final class TransactionDao2Factory implements c_2<TransactionDao2> {
  /**
   * Uses the shared DatabaseModule.instance, so only the database has to be supplied.
   */
  public static TransactionDao2 provideTransactionDao(ZapDatabase database) {
    return f_2.e(DatabaseModule.instance.provideTransactionDao2(database));
  }

}
