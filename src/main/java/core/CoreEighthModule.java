package core;

import com.alsaria.zap.manager.PreferenceManager;
import com.alsaria.zap.manager.SessionManager;
import com.alsaria.zap.manager.SessionManagerImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Gives the com.alsaria.zap.manager SessionManager, which has no injectable constructor: it reads
 * the tokens from the PreferenceManager.
 */
@Module
public final class CoreEighthModule {
  private CoreEighthModule() {
  }

  @Provides
  @Singleton
  static SessionManager provideSessionManager(PreferenceManager preferenceManager) {
    return new SessionManagerImpl(preferenceManager);
  }
}
