/*
 * Sets the appSharedPreference and analyticManager fields of an EnableLocationBottomSheetFragment,
 * reading both providers each time injectMembers runs.
 */
package com.alsaria.zap.ui.fragment;

import com.alsaria.zap.analytics.AnalyticManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import prefs.AppSharedPreference;

public final class EnableLocationMembersInjector implements MembersInjector<EnableLocationBottomSheetFragment> {
  /**
   * Feeds the appSharedPreference field through injectSettingsManager.
   */
  private final Provider<AppSharedPreference> settingsManagerProvider;

  private final Provider<AnalyticManager> analyticManagerProvider;

  public EnableLocationMembersInjector(Provider<AppSharedPreference> settingsManagerProvider,
      Provider<AnalyticManager> analyticManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public void injectMembers(EnableLocationBottomSheetFragment instance) {
    // Preferences are set before analytics; if the first provider throws, analyticManager is left
    // unset.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectAnalyticManager(instance, analyticManagerProvider.get());
  }

  public static void injectSettingsManager(EnableLocationBottomSheetFragment instance,
      AppSharedPreference settingsManager) {
    // Public static, direct field write; the field must be accessible from this package.
    instance.appSharedPreference = settingsManager;
  }

  public static void injectAnalyticManager(EnableLocationBottomSheetFragment instance,
      AnalyticManager analyticManager) {
    instance.analyticManager = analyticManager;
  }
}
