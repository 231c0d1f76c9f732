package app.di;

import com.alsaria.zap.db.VehicleDao;
import com.alsaria.zap.db.ZapDatabase;

import zc.c_2;
import zc.f_2;

public final class VehicleDaoFactory implements c_2<VehicleDao> {
  /**
   * Uses the shared AppModule.instance, so only the database has to be supplied.
   */
  public static VehicleDao provideVehicleDao(ZapDatabase database) {
    return f_2.e(AppModule.instance.provideVehicleDao(database));
  }

}
