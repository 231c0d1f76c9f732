package app.di;

import android.app.Application;
import android.content.Context;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Platform bindings that the app's classes request without a module giving them: the plain
 * Context (the application) and the IO dispatcher by its name.
 */
@Module
public abstract class AppFourthModule {
  private AppFourthModule() {
  }

  @Binds
  abstract Context bindContext(Application application);

  @Provides
  @Named("IO_DISPATCHER")
  static CoroutineDispatcher provideIoDispatcher() {
    return Dispatchers.getIO();
  }
}
