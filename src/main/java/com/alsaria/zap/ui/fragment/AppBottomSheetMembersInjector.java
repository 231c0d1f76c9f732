/*
 * Injects five fields of a BaseBottomSheetFragment, reading each provider on every injectMembers
 * call. Several provider and setter names differ from the fields they fill: the PreferenceManager
 * goes to appManager and the AppSharedPreference to appSharedPreference, so the setter bodies are
 * the guide to what lands where.
 */
package com.alsaria.zap.ui.fragment;

import com.google.android.play.core.appupdate.AppUpdateManager;

import com.alsaria.zap.analytics.AnalyticManager;
import com.alsaria.zap.manager.FeatureManager;
import com.alsaria.zap.manager.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import prefs.AppSharedPreference;

public final class AppBottomSheetMembersInjector implements MembersInjector<BaseBottomSheetFragment> {
  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Feeds the appManager field through injectSessionManager.
   */
  private final Provider<PreferenceManager> sessionManagerProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  /**
   * Feeds the appSharedPreference field through injectSettingsManager.
   */
  private final Provider<AppSharedPreference> settingsManagerProvider;

  private final Provider<AnalyticManager> analyticManagerProvider;

  public AppBottomSheetMembersInjector(Provider<FeatureManager> featureManagerProvider,
      Provider<PreferenceManager> sessionManagerProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<AppSharedPreference> settingsManagerProvider,
      Provider<AnalyticManager> analyticManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public void injectMembers(BaseBottomSheetFragment instance) {
    // Fields are assigned in constructor order; a provider that throws stops the sequence and
    // leaves the later fields as they were.
    injectFeatureManager(instance, featureManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectAnalyticManager(instance, analyticManagerProvider.get());
  }

  public static void injectFeatureManager(BaseBottomSheetFragment instance,
      FeatureManager featureManager) {
    // Public static so generated code can set this one field without building the whole injector;
    // the field must be accessible from this package.
    instance.featureManager = featureManager;
  }

  public static void injectSessionManager(BaseBottomSheetFragment instance,
      PreferenceManager sessionManager) {
    // Stores the PreferenceManager under the field name appManager.
    instance.appManager = sessionManager;
  }

  public static void injectAppUpdateManager(BaseBottomSheetFragment instance,
      AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  public static void injectSettingsManager(BaseBottomSheetFragment instance,
      AppSharedPreference settingsManager) {
    // Stores the AppSharedPreference in the appSharedPreference field.
    instance.appSharedPreference = settingsManager;
  }

  public static void injectAnalyticManager(BaseBottomSheetFragment instance,
      AnalyticManager analyticManager) {
    instance.analyticManager = analyticManager;
  }
}
