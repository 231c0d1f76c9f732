/*
 * Builds a LocationRequester from an Application, an AnalyticManager, a DebugModeChecker and a
 * PreferenceManager, each held behind its own Provider. The constructor only stores the four
 * providers, so creating this factory does not force any of those dependencies to exist. get()
 * resolves them in argument order and defers to the static method, which other code can also call
 * directly with instances it already has.
 */
package app.di;

import android.app.Application;

import com.alsaria.zap.analytics.AnalyticManager;
import com.alsaria.zap.location.LocationRequester;
import com.alsaria.zap.manager.DebugModeChecker;
import com.alsaria.zap.manager.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The four inputs go unchanged to provideLocationRequester on AppModule.INSTANCE; a null result
 * throws.
 */
public final class LocationRequesterProvider implements Factory<LocationRequester> {
  /**
   * Typed as Application, although the parameter it feeds is named context.
   */
  private final Provider<Application> contextProvider;
  private final Provider<AnalyticManager> analyticManagerProvider;
  private final Provider<DebugModeChecker> debugModeCheckerProvider;
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public LocationRequesterProvider(Provider<Application> contextProvider, Provider<AnalyticManager> analyticManagerProvider, Provider<DebugModeChecker> debugModeCheckerProvider, Provider<PreferenceManager> preferenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.debugModeCheckerProvider = debugModeCheckerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public LocationRequester get() {
    // Every call resolves all four providers again, so repeated calls receive whatever those
    // bindings return at that moment.
    return provideLocationRequester(contextProvider.get(), analyticManagerProvider.get(), debugModeCheckerProvider.get(), preferenceManagerProvider.get());
  }

  public static LocationRequester provideLocationRequester(Application context,
      AnalyticManager analyticManager, DebugModeChecker debugModeChecker,
      PreferenceManager preferenceManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocationRequester(context, analyticManager, debugModeChecker, preferenceManager));
  }
}
