/*
 * Supplies a TransactionDao2 from DatabaseModule.instance.provideTransactionDao2, given a
 * ZapDatabase from the injected provider.
 */
package app.di;

import com.alsaria.zap.db.TransactionDao2;
import com.alsaria.zap.db.ZapDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransactionDao2Factory implements Factory<TransactionDao2> {
  private final Provider<ZapDatabase> databaseProvider;

  public TransactionDao2Factory(Provider<ZapDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TransactionDao2 get() {
    // Reads the database provider per call; the local method is named provideTransactionDao,
    // without the 2 that the module method carries.
    return provideTransactionDao(databaseProvider.get());
  }

  public static TransactionDao2 provideTransactionDao(ZapDatabase database) {
    // A null DAO from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.instance.provideTransactionDao2(database));
  }

}
