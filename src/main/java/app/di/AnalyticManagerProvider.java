/*
 * Supplies a GuestModeManager to the Dagger graph by taking a preference store, an analytics
 * manager and a feature manager from their providers and passing them to provideSessionManager on
 * AppModule.INSTANCE. The constructor only stores the three providers, so no dependency is created
 * until get() runs.
 */
package app.di;

import com.alsaria.zap.analytics.AnalyticManager;
import com.alsaria.zap.manager.FeatureManager;
import com.alsaria.zap.manager.GuestModeManager;

import prefs.AppSharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticManagerProvider implements Factory<GuestModeManager> {
  private final Provider<AppSharedPreference> preferenceProvider;
  private final Provider<AnalyticManager> analyticManagerProvider;
  private final Provider<FeatureManager> featureManagerProvider;

  public AnalyticManagerProvider(Provider<AppSharedPreference> preferenceProvider, Provider<AnalyticManager> analyticManagerProvider, Provider<FeatureManager> featureManagerProvider) {
    this.preferenceProvider = preferenceProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public GuestModeManager get() {
    // Each call fetches all three inputs again, in argument order, and builds through the static
    // method. This class keeps no result of its own.
    return provideAnalyticManager(preferenceProvider.get(), analyticManagerProvider.get(), featureManagerProvider.get());
  }

  public static GuestModeManager provideAnalyticManager(AppSharedPreference preference,
      AnalyticManager analyticManager, FeatureManager featureManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller either gets a manager or an exception.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionManager(preference, analyticManager, featureManager));
  }
}
