/*
 * Dagger factory for WalletDao that resolves a ZapDatabase and returns
 * DatabaseModule.instance.provideWalletDao(database).
 */
package app.di;

import com.alsaria.zap.db.WalletDao;
import com.alsaria.zap.db.ZapDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideWalletDao implements Factory<WalletDao> {
  private final Provider<ZapDatabase> databaseProvider;

  public ProvideWalletDao(Provider<ZapDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WalletDao get() {
    // The database and the DAO are obtained anew on every call.
    return provideWalletDao(databaseProvider.get());
  }

  public static WalletDao provideWalletDao(ZapDatabase database) {
    // Throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.instance.provideWalletDao(database));
  }
}
