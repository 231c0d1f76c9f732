package core;

import dagger.Module;

/**
 * Singleton-graph module that SingletonComponent installs. It holds no binding: app.di.AppModule
 * gives the com.alsaria.zap.db DAOs from the Room database's getters.
 */
@Module
public abstract class CoreNinthModule {
  private CoreNinthModule() {
  }
}
