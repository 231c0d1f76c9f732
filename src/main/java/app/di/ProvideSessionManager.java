package app.di;

import com.alsaria.zap.manager.PreferenceManager;
import com.alsaria.zap.manager.SessionManager;

import zc.c_2;
import zc.f_2;

/**
 * SessionManager is built from the PreferenceManager, which the OkHttp client provider also
 * depends on through this manager.
 */
public final class ProvideSessionManager implements c_2<SessionManager> {
  public static SessionManager provideSessionManager(SingletonModule instance,
      PreferenceManager preferenceManager) {
    return f_2.e(instance.provideSessionManager(preferenceManager));
  }
}
