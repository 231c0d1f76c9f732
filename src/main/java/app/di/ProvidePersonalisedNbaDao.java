/*
 * Dagger factory for PersonalisedNbaDao: get() resolves a ZapDatabase and passes it to
 * providePersonalisedNbaDao on the static DatabaseModule.instance object.
 */
package app.di;

import com.alsaria.zap.db.PersonalisedNbaDao;
import com.alsaria.zap.db.ZapDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePersonalisedNbaDao implements Factory<PersonalisedNbaDao> {
  private final Provider<ZapDatabase> databaseProvider;

  public ProvidePersonalisedNbaDao(Provider<ZapDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PersonalisedNbaDao get() {
    // The database is fetched on each call, and no DAO is cached here.
    return providePersonalisedNbaDao(databaseProvider.get());
  }

  public static PersonalisedNbaDao providePersonalisedNbaDao(ZapDatabase database) {
    // Throws NullPointerException if null comes back.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.instance.providePersonalisedNbaDao(database));
  }
}
