package core;

import com.alsaria.zap.db.SessionDao;
import com.alsaria.zap.db.VehicleDao;
import com.alsaria.zap.db.ZapDatabase;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the com.alsaria.zap.db DAOs that the repositories request and DatabaseModule does not
 * give, from the Room database's getters.
 */
@Module
public final class CoreNinthModule {
  private CoreNinthModule() {
  }

  @Provides
  static SessionDao provideSessionDao(ZapDatabase database) {
    return database.getSessionDao();
  }

  @Provides
  static VehicleDao provideVehicleDao(ZapDatabase database) {
    return database.getVehicleDao();
  }
}
