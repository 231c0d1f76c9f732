package app.di;

import dagger.Module;

/**
 * Singleton-graph module that SingletonComponent installs. It holds no binding: every type that
 * the tree's @Inject constructors and fields request has a module or injectable constructor of
 * its own, or waits on a class that is not in the build yet.
 */
@Module
public abstract class AppSeventhModule {
  private AppSeventhModule() {
  }
}
