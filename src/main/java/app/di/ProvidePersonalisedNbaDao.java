package app.di;

import com.alsaria.zap.db.PersonalisedNbaDao;
import com.alsaria.zap.db.ZapDatabase;

import zc.c_2;
import zc.f_2;

/**
 * Takes the DAO from the shared DatabaseModule instance, so it reads and writes the given
 * ZapDatabase.
 */
public final class ProvidePersonalisedNbaDao implements c_2<PersonalisedNbaDao> {
  public static PersonalisedNbaDao providePersonalisedNbaDao(ZapDatabase database) {
    return f_2.e(DatabaseModule.instance.providePersonalisedNbaDao(database));
  }
}
