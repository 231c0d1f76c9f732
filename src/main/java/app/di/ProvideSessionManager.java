package app.di;

import com.alsaria.zap.manager.PreferenceManager;
import com.alsaria.zap.manager.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * SessionManager is built from the PreferenceManager, which the OkHttp client provider also
 * depends on through this manager.
 */
public final class ProvideSessionManager implements Factory<SessionManager> {
  public static SessionManager provideSessionManager(SingletonModule instance,
      PreferenceManager preferenceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionManager(preferenceManager));
  }
}
