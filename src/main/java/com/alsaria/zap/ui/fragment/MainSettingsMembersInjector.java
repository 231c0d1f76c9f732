/*
 * Injects thirteen fields of a BaseFragment, one per provider, reading every provider each time
 * injectMembers runs. Many setter and provider names differ from the field they fill, so the
 * setter body is the reliable guide: for example injectViewModelFactory writes
 * exoCacheDataSourceFactory and injectCacheManager writes adsIdentifier. The public static setters
 * let generated code assign a single field without building this injector.
 */
package com.alsaria.zap.ui.fragment;

import android.media.AudioManager;

import com.google.android.play.core.appupdate.AppUpdateManager;

import app.advertising.AdsIdentifier;

import com.alsaria.zap.analytics.AnalyticManager;
import com.alsaria.zap.location.LocationRequester;
import com.alsaria.zap.manager.BiometricHelper;
import com.alsaria.zap.manager.ConnectivityListenerManager;
import com.alsaria.zap.manager.DebugModeChecker;
import com.alsaria.zap.manager.FeatureManager;
import com.alsaria.zap.manager.GuestModeManager;
import com.alsaria.zap.manager.PreferenceManager;

import androidx.media3.datasource.cache.CacheDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

import prefs.AppSharedPreference;

public final class MainSettingsMembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Each provider field is final, set once by the constructor and only read afterwards in
   * injectMembers.
   */
  private final Provider<AnalyticManager> analyticManagerProvider;

  /**
   * Feeds preferenceManager through injectStorageManager.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Feeds exoCacheDataSourceFactory through injectViewModelFactory.
   */
  private final Provider<CacheDataSource.Factory> exoCacheDataSourceFactoryProvider;

  /**
   * Feeds debugModeManager through injectSessionManager.
   */
  private final Provider<DebugModeChecker> debugModeManagerProvider;

  /**
   * Feeds the field named connectivityManager.
   */
  private final Provider<ConnectivityListenerManager> connectivityListenerManagerProvider;

  /**
   * Feeds guestModeManager through injectUserManager.
   */
  private final Provider<GuestModeManager> userManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<BiometricHelper> biometricHelperProvider;

  private final Provider<LocationRequester> locationRequesterProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<AppSharedPreference> appSharedPreferenceProvider;

  /**
   * Feeds adsIdentifier through injectCacheManager.
   */
  private final Provider<AdsIdentifier> cacheManagerProvider;

  /**
   * Takes thirteen providers in one fixed order, and injectMembers reads them in that same order,
   * so a new field needs a matching parameter, field and call.
   */
  public MainSettingsMembersInjector(Provider<AnalyticManager> analyticManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CacheDataSource.Factory> exoCacheDataSourceFactoryProvider,
      Provider<DebugModeChecker> debugModeManagerProvider,
      Provider<ConnectivityListenerManager> connectivityListenerManagerProvider,
      Provider<GuestModeManager> userManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<BiometricHelper> biometricHelperProvider,
      Provider<LocationRequester> locationRequesterProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<AppSharedPreference> appSharedPreferenceProvider,
      Provider<AdsIdentifier> cacheManagerProvider) {
    this.analyticManagerProvider = analyticManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.exoCacheDataSourceFactoryProvider = exoCacheDataSourceFactoryProvider;
    this.debugModeManagerProvider = debugModeManagerProvider;
    this.connectivityListenerManagerProvider = connectivityListenerManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.biometricHelperProvider = biometricHelperProvider;
    this.locationRequesterProvider = locationRequesterProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.appSharedPreferenceProvider = appSharedPreferenceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Assignment follows constructor order; if a provider's get() throws, the fields after it keep
    // their previous values, for example a failure in the feature manager provider leaves
    // appUpdateManager through adsIdentifier untouched.
    injectAnalyticManager(instance, analyticManagerProvider.get());
    injectStorageManager(instance, preferenceManagerProvider.get());
    injectViewModelFactory(instance, exoCacheDataSourceFactoryProvider.get());
    injectSessionManager(instance, debugModeManagerProvider.get());
    injectConnectivityListenerManager(instance, connectivityListenerManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectBiometricHelper(instance, biometricHelperProvider.get());
    injectLocationRequester(instance, locationRequesterProvider.get());
    injectAudioManager(instance, audioManagerProvider.get());
    injectAppSharedPreference(instance, appSharedPreferenceProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  /**
   * Direct write, so analyticManager must be accessible from this package.
   */
  public static void injectAnalyticManager(BaseFragment instance,
      AnalyticManager analyticManager) {
    instance.analyticManager = analyticManager;
  }

  public static void injectStorageManager(BaseFragment instance,
      PreferenceManager preferenceManager) {
    // The setter is named for a storage manager but fills preferenceManager.
    instance.preferenceManager = preferenceManager;
  }

  public static void injectViewModelFactory(BaseFragment instance,
      CacheDataSource.Factory exoCacheDataSourceFactory) {
    // Takes a CacheDataSource.Factory and stores it in exoCacheDataSourceFactory.
    instance.exoCacheDataSourceFactory = exoCacheDataSourceFactory;
  }

  public static void injectSessionManager(BaseFragment instance, DebugModeChecker debugModeManager)
       {
    // Stores a DebugModeChecker in debugModeManager.
    instance.debugModeManager = debugModeManager;
  }

  public static void injectConnectivityListenerManager(BaseFragment instance,
      ConnectivityListenerManager connectivityListenerManager)  {
    // The field name differs from the parameter: the value lands in connectivityManager.
    instance.connectivityManager = connectivityListenerManager;
  }

  public static void injectUserManager(BaseFragment instance, GuestModeManager userManager) {
    // Stores the GuestModeManager in guestModeManager.
    instance.guestModeManager = userManager;
  }

  public static void injectFeatureManager(BaseFragment instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectAppUpdateManager(BaseFragment instance, AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  public static void injectBiometricHelper(BaseFragment instance, BiometricHelper biometricHelper) {
    instance.biometricHelper = biometricHelper;
  }

  public static void injectLocationRequester(BaseFragment instance,
      LocationRequester locationRequester) {
    instance.locationRequester = locationRequester;
  }

  public static void injectAudioManager(BaseFragment instance, AudioManager audioManager) {
    instance.audioManager = audioManager;
  }

  public static void injectAppSharedPreference(BaseFragment instance,
      AppSharedPreference appSharedPreference) {
    instance.appSharedPreference = appSharedPreference;
  }

  public static void injectCacheManager(BaseFragment instance, AdsIdentifier cacheManager) {
    // Stores the AdsIdentifier in adsIdentifier.
    instance.adsIdentifier = cacheManager;
  }
}
