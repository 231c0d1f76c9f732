package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.alsaria.zap.manager.PreferenceManager;

import prefs.AppSharedPreference;

/**
 * Provides AppSharedPreference from AppModule, built on top of the PreferenceManager that is
 * passed in.
 */
public final class ProvideAppUsageTracker implements Factory<AppSharedPreference> {
  public static AppSharedPreference provideAppUsageTracker(PreferenceManager instance) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppSharedPreference(instance));
  }
}
