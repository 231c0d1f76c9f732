package app.di;

import com.alsaria.zap.db.PaymentMethodDao;
import com.alsaria.zap.db.ZapDatabase;

import zc.c_2;
import zc.f_2;

public final class PaymentMethodDaoFactory implements c_2<PaymentMethodDao> {
  /**
   * Uses the shared DatabaseModule.instance, so only the database has to be supplied.
   */
  public static PaymentMethodDao providePaymentMethodDao(ZapDatabase database) {
    return f_2.e(DatabaseModule.instance.providePaymentMethodDao(database));
  }

}
