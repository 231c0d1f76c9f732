/*
 * Supplies a VehicleDao through AppModule.INSTANCE.provideVehicleDao; with SessionDaoFactory it is
 * one of two DAO factories here that do not use DatabaseModule.instance.
 */
package app.di;

import com.alsaria.zap.db.VehicleDao;
import com.alsaria.zap.db.ZapDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VehicleDaoFactory implements Factory<VehicleDao> {
  private final Provider<ZapDatabase> databaseProvider;

  public VehicleDaoFactory(Provider<ZapDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VehicleDao get() {
    // The database is requested on every get(); the DAO is not cached here.
    return provideVehicleDao(databaseProvider.get());
  }

  /**
   * Uses the shared AppModule.INSTANCE, so only the database has to be supplied.
   */
  public static VehicleDao provideVehicleDao(ZapDatabase database) {
    // A null DAO from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVehicleDao(database));
  }

}
