/*
 * Dagger factory for SessionManager: get() resolves a PreferenceManager and passes it to
 * provideSessionManager on the SingletonModule object held since construction.
 */
package app.di;

import com.alsaria.zap.manager.PreferenceManager;
import com.alsaria.zap.manager.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSessionManager implements Factory<SessionManager> {
  /**
   * Held as a plain object, not a provider, so the same module serves every call.
   */
  private final SingletonModule module;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public ProvideSessionManager(SingletonModule module,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public SessionManager get() {
    // The PreferenceManager is fetched on each call.
    return provideSessionManager(module, preferenceManagerProvider.get());
  }

  public static SessionManager provideSessionManager(SingletonModule instance,
      PreferenceManager preferenceManager) {
    // Null raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionManager(preferenceManager));
  }
}
