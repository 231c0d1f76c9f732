package app.di;

import com.alsaria.zap.db.VehicleDao;
import com.alsaria.zap.db.ZapDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleDaoFactory implements Factory<VehicleDao> {
  /**
   * Uses the shared AppModule.INSTANCE, so only the database has to be supplied.
   */
  public static VehicleDao provideVehicleDao(ZapDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVehicleDao(database));
  }

}
