package app.di;

import zc.c_2;
import zc.f_2;

import com.alsaria.zap.manager.PreferenceManager;

import prefs.AppSharedPreference;

/**
 * Provides AppSharedPreference from AppModule, built on top of the PreferenceManager that is
 * passed in.
 */
public final class ProvideAppUsageTracker implements c_2<AppSharedPreference> {
  public static AppSharedPreference provideAppUsageTracker(PreferenceManager instance) {
    return f_2.e(AppModule.instance.provideAppSharedPreference(instance));
  }
}
