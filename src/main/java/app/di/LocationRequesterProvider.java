package app.di;

import android.app.Application;

import com.alsaria.zap.analytics.AnalyticManager;
import com.alsaria.zap.location.LocationRequester;
import com.alsaria.zap.manager.DebugModeChecker;
import com.alsaria.zap.manager.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The four inputs go unchanged to provideLocationRequester on AppModule.INSTANCE; a null result
 * throws.
 */
public final class LocationRequesterProvider implements Factory<LocationRequester> {
  public static LocationRequester provideLocationRequester(Application context,
      AnalyticManager analyticManager, DebugModeChecker debugModeChecker,
      PreferenceManager preferenceManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocationRequester(context, analyticManager, debugModeChecker, preferenceManager));
  }
}
