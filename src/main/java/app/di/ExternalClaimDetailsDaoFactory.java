/*
 * Supplies an ExternalClaimDetailsDao from the static DatabaseModule.instance, taking the
 * ZapDatabase it needs from the injected provider.
 */
package app.di;

import com.alsaria.zap.db.ExternalClaimDetailsDao;
import com.alsaria.zap.db.ZapDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExternalClaimDetailsDaoFactory implements Factory<ExternalClaimDetailsDao> {
  /**
   * Read on every get(); this factory keeps neither the database nor the DAO.
   */
  private final Provider<ZapDatabase> databaseProvider;

  public ExternalClaimDetailsDaoFactory(Provider<ZapDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ExternalClaimDetailsDao get() {
    return provideExternalClaimDetailsDao(databaseProvider.get());
  }

  public static ExternalClaimDetailsDao provideExternalClaimDetailsDao(ZapDatabase database) {
    // The module's result is checked, and null raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.instance.provideExternalClaimDetailsDao(database));
  }

}
