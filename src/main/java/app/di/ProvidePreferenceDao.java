package app.di;

import com.alsaria.zap.db.PreferenceDao;
import com.alsaria.zap.db.ZapDatabase;

import zc.c_2;
import zc.f_2;

/**
 * The PreferenceDao comes from DatabaseModule.instance and belongs to the ZapDatabase that is
 * passed in.
 */
public final class ProvidePreferenceDao implements c_2<PreferenceDao> {
  public static PreferenceDao providePreferenceDao(ZapDatabase database) {
    return f_2.e(DatabaseModule.instance.providePreferenceDao(database));
  }
}
