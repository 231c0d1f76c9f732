package com.alsaria.zap.ui.fragment;

import com.alsaria.zap.analytics.AnalyticManager;

import dagger.MembersInjector;

import prefs.AppSharedPreference;

/**
 * Two field setters for EnableLocationBottomSheetFragment.
 */
public final class EnableLocationMembersInjector implements MembersInjector<EnableLocationBottomSheetFragment> {
  public static void injectSettingsManager(EnableLocationBottomSheetFragment instance,
      AppSharedPreference settingsManager) {
    // Parameter settingsManager fills appSharedPreference; no null check.
    instance.appSharedPreference = settingsManager;
  }

  public static void injectAnalyticManager(EnableLocationBottomSheetFragment instance,
      AnalyticManager analyticManager) {
    instance.analyticManager = analyticManager;
  }
}
