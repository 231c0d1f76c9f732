/*
 * Dagger factory that yields an AdsIdentifier from AppModule.INSTANCE.provideAnalyticsStore, fed a
 * Context, an AnalyticManager and a PreferenceManager, each drawn from its provider when get()
 * runs.
 */
package app.di;

import android.content.Context;

import app.advertising.AdsIdentifier;

import com.alsaria.zap.analytics.AnalyticManager;
import com.alsaria.zap.manager.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAnalyticsTracker implements Factory<AdsIdentifier> {
  private final Provider<Context> instanceProvider;
  private final Provider<AnalyticManager> managerProvider;
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public ProvideAnalyticsTracker(Provider<Context> instanceProvider, Provider<AnalyticManager> managerProvider, Provider<PreferenceManager> preferenceManagerProvider) {
    this.instanceProvider = instanceProvider;
    this.managerProvider = managerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public AdsIdentifier get() {
    // Arguments resolve left to right, so the Context is fetched first and the PreferenceManager
    // last; every call builds again, as nothing is cached.
    return provideAnalyticsTracker(instanceProvider.get(), managerProvider.get(), preferenceManagerProvider.get());
  }

  public static AdsIdentifier provideAnalyticsTracker(Context instance,
      AnalyticManager manager, PreferenceManager preferenceManager) {
    // The returned type and the module method's name differ; the result is whatever
    // provideAnalyticsStore gives, and null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsStore(instance, manager, preferenceManager));
  }
}
