/*
 * Provides the Context held by the app component to the dependency graph.
 */
package zendesk.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context>{
  private final AppComponentImpl appComponent;

  public ContextFactory(AppComponentImpl appComponent){
    this.appComponent = appComponent;
  }

  @Override
  public Context get() {
    // Asks the component again on each call; ZendeskComponent wraps this factory in DoubleCheck to
    // keep one instance.
    return provideContext(appComponent);
  }

  public static ContextFactory create(AppComponentImpl appComponent){
    return new ContextFactory(appComponent);
  }

  public static Context provideContext(AppComponentImpl appComponent){
    // Throws NullPointerException if the component's context() returns null.
    Context instance = Preconditions.checkNotNullFromProvides(appComponent.context());
    return instance;
  }

}
