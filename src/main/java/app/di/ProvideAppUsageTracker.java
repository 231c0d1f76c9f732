/*
 * Dagger factory for AppSharedPreference: get() resolves a PreferenceManager and returns
 * AppModule.INSTANCE.provideAppSharedPreference on it.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.alsaria.zap.manager.PreferenceManager;

import prefs.AppSharedPreference;

public final class ProvideAppUsageTracker implements Factory<AppSharedPreference> {
  /**
   * Supplies the PreferenceManager handed to the module.
   */
  private final Provider<PreferenceManager> instanceProvider;

  public ProvideAppUsageTracker(Provider<PreferenceManager> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public AppSharedPreference get() {
    // Resolved on every call; nothing is cached by this class.
    return provideAppUsageTracker(instanceProvider.get());
  }

  public static AppSharedPreference provideAppUsageTracker(PreferenceManager instance) {
    // Null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppSharedPreference(instance));
  }
}
