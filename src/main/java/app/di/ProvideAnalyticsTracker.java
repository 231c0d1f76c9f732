package app.di;

import android.content.Context;

import app.advertising.AdsIdentifier;

import com.alsaria.zap.analytics.AnalyticManager;
import com.alsaria.zap.manager.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides an AdsIdentifier by calling provideAnalyticsStore; the Context, AnalyticManager and
 * PreferenceManager are passed in that order.
 */
public final class ProvideAnalyticsTracker implements Factory<AdsIdentifier> {
  public static AdsIdentifier provideAnalyticsTracker(Context instance,
      AnalyticManager manager, PreferenceManager preferenceManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsStore(instance, manager, preferenceManager));
  }
}
