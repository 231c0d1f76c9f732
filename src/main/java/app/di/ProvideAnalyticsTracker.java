package app.di;

import android.content.Context;

import ads.AdsIdentifier;

import com.alsaria.zap.analytics.AnalyticManager;
import com.alsaria.zap.manager.PreferenceManager;

import zc.c_2;
import zc.f_2;

/**
 * Provides an AdsIdentifier by calling provideAnalyticsStore; the Context, AnalyticManager and
 * PreferenceManager are passed in that order.
 */
public final class ProvideAnalyticsTracker implements c_2<AdsIdentifier> {
  public static AdsIdentifier provideAnalyticsTracker(Context instance,
      AnalyticManager manager, PreferenceManager preferenceManager) {
    return f_2.e(AppModule.instance.provideAnalyticsStore(instance, manager, preferenceManager));
  }
}
