package app.di;

import dagger.Binds;
import dagger.Module;

/**
 * Singleton-graph module that SingletonComponent installs: binds the network settings that the
 * Retrofit providers and the OkHttp client read to the build's implementation.
 */
@Module
public abstract class AppFifthModule {
  private AppFifthModule() {
  }

  @Binds
  abstract ApplicationConfig bindApplicationConfig(DefaultApplicationConfig impl);
}
