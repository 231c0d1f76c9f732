/*
 * Supplies a LoyaltyDao by passing a ZapDatabase from the injected provider to the static
 * DatabaseModule.instance.
 */
package app.di;

import com.alsaria.zap.db.LoyaltyDao;
import com.alsaria.zap.db.ZapDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoyaltyDaoFactory implements Factory<LoyaltyDao> {
  /**
   * Queried once per get(); nothing is cached in this class.
   */
  private final Provider<ZapDatabase> databaseProvider;

  public LoyaltyDaoFactory(Provider<ZapDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LoyaltyDao get() {
    return provideLoyaltyDao(databaseProvider.get());
  }

  public static LoyaltyDao provideLoyaltyDao(ZapDatabase database) {
    // A null DAO fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.instance.provideLoyaltyDao(database));
  }

}
