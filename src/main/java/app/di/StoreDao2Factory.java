/*
 * Supplies a StoreDao2 from DatabaseModule.instance.provideStoreDao, given a ZapDatabase from the
 * injected provider.
 */
package app.di;

import com.alsaria.zap.db.StoreDao2;
import com.alsaria.zap.db.ZapDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreDao2Factory implements Factory<StoreDao2> {
  private final Provider<ZapDatabase> databaseProvider;

  public StoreDao2Factory(Provider<ZapDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StoreDao2 get() {
    // The database is fetched on each get(); nothing is cached here.
    return provideStoreDao(databaseProvider.get());
  }

  public static StoreDao2 provideStoreDao(ZapDatabase database) {
    // A null DAO from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.instance.provideStoreDao(database));
  }

}
