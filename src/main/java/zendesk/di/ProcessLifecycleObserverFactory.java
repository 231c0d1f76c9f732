/*
 * Provides the process lifecycle observer held by the app component to the dependency graph.
 */
package zendesk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver;

public final class ProcessLifecycleObserverFactory implements Factory<ProcessLifecycleEventObserver>{
  private final AppComponentImpl appComponent;

  public ProcessLifecycleObserverFactory(AppComponentImpl appComponent){
    this.appComponent = appComponent;
  }

  @Override
  public ProcessLifecycleEventObserver get() {
    // The parent component wraps this factory in DoubleCheck, so the observer is fetched once and
    // then reused.
    return provideProcessLifecycleObserver(appComponent);
  }

  public static ProcessLifecycleObserverFactory create(AppComponentImpl appComponent){
    return new ProcessLifecycleObserverFactory(appComponent);
  }

  public static ProcessLifecycleEventObserver provideProcessLifecycleObserver(AppComponentImpl appComponent){
    // A null observer from the app component stops providing with NullPointerException before it
    // can reach the proactive messaging manager.
    ProcessLifecycleEventObserver instance = Preconditions.checkNotNullFromProvides(appComponent.processLifecycleObserver());
    return instance;
  }

}
