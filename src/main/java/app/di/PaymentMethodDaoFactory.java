/*
 * Supplies a PaymentMethodDao from the static DatabaseModule.instance, using a ZapDatabase read
 * from the injected provider.
 */
package app.di;

import com.alsaria.zap.db.PaymentMethodDao;
import com.alsaria.zap.db.ZapDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentMethodDaoFactory implements Factory<PaymentMethodDao> {
  private final Provider<ZapDatabase> databaseProvider;

  public PaymentMethodDaoFactory(Provider<ZapDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PaymentMethodDao get() {
    // The database is requested on each get(); the DAO is not cached here.
    return providePaymentMethodDao(databaseProvider.get());
  }

  public static PaymentMethodDao providePaymentMethodDao(ZapDatabase database) {
    // A null DAO from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.instance.providePaymentMethodDao(database));
  }

}
