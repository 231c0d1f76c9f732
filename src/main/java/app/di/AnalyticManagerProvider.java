package app.di;

import com.alsaria.zap.analytics.AnalyticManager;
import com.alsaria.zap.manager.FeatureManager;
import com.alsaria.zap.manager.GuestModeManager;

import prefs.AppSharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite the class name, this calls provideSessionManager and returns a GuestModeManager, which
 * takes the AnalyticManager as an input.
 */
public final class AnalyticManagerProvider implements Factory<GuestModeManager> {
  public static GuestModeManager provideAnalyticManager(AppSharedPreference preference,
      AnalyticManager analyticManager, FeatureManager featureManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionManager(preference, analyticManager, featureManager));
  }
}
