/*
 * Provides the CoroutineScope held by the app component to the dependency graph.
 */
package zendesk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeFactory implements Factory<CoroutineScope>{

  private final AppComponentImpl appComponent;

  public CoroutineScopeFactory(AppComponentImpl appComponent){
    this.appComponent = appComponent;
  }

  @Override
  public CoroutineScope get() {
    // The parent component memoizes this factory, so the scope is fetched once per component, and
    // both component levels share it.
    return provideCoroutineScope(appComponent);
  }

  public static CoroutineScopeFactory create(AppComponentImpl appComponent){
    return new CoroutineScopeFactory(appComponent);
  }

  public static CoroutineScope provideCoroutineScope(AppComponentImpl appComponent){
    // Throws NullPointerException if coroutineScope() returns null.
    CoroutineScope instance = Preconditions.checkNotNullFromProvides(appComponent.coroutineScope());
    return instance;
  }

}
