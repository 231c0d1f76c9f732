/*
 * Fills the members of a BaseActivity through Dagger's MembersInjector contract, with one provider
 * for each member. The constructor only stores the thirty-one providers, and no value is fetched
 * until injectMembers runs. injectMembers then calls get() on each provider in a fixed order and
 * passes the result to a matching static inject method. Each static method sets one member, either
 * through the activity's setter or, for the four device signal sources, by writing the field
 * directly. Because these methods are public, any one of them can also be called alone to set a
 * single member.
 */
package com.alsaria.zap.ui.activity;

import app.advertising.AdsIdentifier;
import app.support.chat.ZendeskChatManager;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.alsaria.zap.analytics.AnalyticManager;
import com.alsaria.zap.cstore.purchase.newpurchase.DuitNowPaymentPresenter;
import com.alsaria.zap.location.LocationRequester;
import com.alsaria.zap.manager.BiometricHelper;
import com.alsaria.zap.manager.ConnectivityListenerManager;
import com.alsaria.zap.manager.FeatureManager;
import com.alsaria.zap.manager.GuestModeManager;
import com.alsaria.zap.manager.NotificationManager;
import com.alsaria.zap.manager.PreferenceManager;
import com.alsaria.zap.manager.QuickActionManager;
import com.alsaria.zap.manager.WorkSyncScheduler;
import com.alsaria.zap.repo.AccountRepository;
import com.alsaria.zap.repo.ShopInCarRepo;
import com.alsaria.zap.repo.StationRepo;
import com.alsaria.zap.repo.VouchersRepository;
import com.alsaria.zap.repo.WalletRepository;
import devicecheck.DeviceSignalSource;
import prefs.AppSharedPreference;
import app.remote.fetch.PubsubEntityCache;
import repository.LiveChatHoursRepository;
import repository.LoyaltyRepository;
import repository.MaintenanceRepository;
import repository.MaintenanceStatusSource;
import repository.TransactionsRepository;
import session.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Its only state is the final provider fields, which the constructor sets once, so nothing carries
 * over from one injected activity to the next.
 */
public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<VouchersRepository> vouchersRepositoryProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<WorkSyncScheduler> workSyncSchedulerProvider;

  private final Provider<ZendeskChatManager> zendeskChatManagerProvider;

  /**
   * Four providers share the type DeviceSignalSource. Only their position in the constructor tells
   * them apart, and each one feeds its own field on the activity.
   */
  private final Provider<DeviceSignalSource> primarySignalSourceProvider;

  private final Provider<DeviceSignalSource> secondarySignalSourceProvider;

  private final Provider<DeviceSignalSource> tertiarySignalSourceProvider;

  private final Provider<DeviceSignalSource> quaternarySignalSourceProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AdsIdentifier> adsIdentifierProvider;

  private final Provider<AnalyticManager> analyticManagerProvider;

  private final Provider<AppSharedPreference> appSharedPreferenceProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<LiveChatHoursRepository> liveChatHoursRepositoryProvider;

  private final Provider<BiometricHelper> biometricHelperProvider;

  private final Provider<ConnectivityListenerManager> connectivityListenerManagerProvider;

  private final Provider<DuitNowPaymentPresenter> duitNowPaymentPresenterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<GuestModeManager> guestModeManagerProvider;

  private final Provider<LocationRequester> locationRequesterProvider;

  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<MaintenanceRepository> maintenanceRepositoryProvider;

  private final Provider<MaintenanceStatusSource> maintenanceStatusSourceProvider;

  private final Provider<TransactionsRepository> transactionsRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<PubsubEntityCache> pubsubEntityCacheProvider;

  private final Provider<QuickActionManager> quickActionManagerProvider;

  private final Provider<ShopInCarRepo> shopInCarRepoProvider;

  private final Provider<StationRepo> stationRepoProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Stores the providers without calling them, so building the injector creates no dependency.
   * Arguments are matched by position. The four DeviceSignalSource parameters have the same type,
   * so swapping two of them still compiles and changes which source each activity field receives.
   */
  public BaseActivityMembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<VouchersRepository> vouchersRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<WorkSyncScheduler> workSyncSchedulerProvider,
      Provider<ZendeskChatManager> zendeskChatManagerProvider,
      Provider<DeviceSignalSource> primarySignalSourceProvider,
      Provider<DeviceSignalSource> secondarySignalSourceProvider,
      Provider<DeviceSignalSource> tertiarySignalSourceProvider,
      Provider<DeviceSignalSource> quaternarySignalSourceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AdsIdentifier> adsIdentifierProvider,
      Provider<AnalyticManager> analyticManagerProvider,
      Provider<AppSharedPreference> appSharedPreferenceProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<LiveChatHoursRepository> liveChatHoursRepositoryProvider,
      Provider<BiometricHelper> biometricHelperProvider,
      Provider<ConnectivityListenerManager> connectivityListenerManagerProvider,
      Provider<DuitNowPaymentPresenter> duitNowPaymentPresenterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<GuestModeManager> guestModeManagerProvider,
      Provider<LocationRequester> locationRequesterProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<MaintenanceRepository> maintenanceRepositoryProvider,
      Provider<MaintenanceStatusSource> maintenanceStatusSourceProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<PubsubEntityCache> pubsubEntityCacheProvider,
      Provider<QuickActionManager> quickActionManagerProvider,
      Provider<ShopInCarRepo> shopInCarRepoProvider, Provider<StationRepo> stationRepoProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    // Nothing here checks for null. A null provider is stored as it is and only fails when
    // injectMembers calls get() on it.
    this.sessionManagerProvider = sessionManagerProvider;
    this.vouchersRepositoryProvider = vouchersRepositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.workSyncSchedulerProvider = workSyncSchedulerProvider;
    this.zendeskChatManagerProvider = zendeskChatManagerProvider;
    this.primarySignalSourceProvider = primarySignalSourceProvider;
    this.secondarySignalSourceProvider = secondarySignalSourceProvider;
    this.tertiarySignalSourceProvider = tertiarySignalSourceProvider;
    this.quaternarySignalSourceProvider = quaternarySignalSourceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.adsIdentifierProvider = adsIdentifierProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.appSharedPreferenceProvider = appSharedPreferenceProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.liveChatHoursRepositoryProvider = liveChatHoursRepositoryProvider;
    this.biometricHelperProvider = biometricHelperProvider;
    this.connectivityListenerManagerProvider = connectivityListenerManagerProvider;
    this.duitNowPaymentPresenterProvider = duitNowPaymentPresenterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.guestModeManagerProvider = guestModeManagerProvider;
    this.locationRequesterProvider = locationRequesterProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.maintenanceRepositoryProvider = maintenanceRepositoryProvider;
    this.maintenanceStatusSourceProvider = maintenanceStatusSourceProvider;
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.pubsubEntityCacheProvider = pubsubEntityCacheProvider;
    this.quickActionManagerProvider = quickActionManagerProvider;
    this.shopInCarRepoProvider = shopInCarRepoProvider;
    this.stationRepoProvider = stationRepoProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Calls get() once on each provider per call, in the order written, and passes each result to
   * the matching static method. Whether get() returns a new object or a shared one depends on the
   * binding behind that provider. If any get() or setter throws, the members set before it stay
   * set and the rest stay unset.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // A null instance fails at this first setter call, after only sessionManagerProvider has been
    // asked for a value.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectVouchersRepository(instance, vouchersRepositoryProvider.get());
    injectPaymentRepository(instance, walletRepositoryProvider.get());
    injectLocalStore(instance, workSyncSchedulerProvider.get());
    injectCartRepository(instance, zendeskChatManagerProvider.get());
    // These four steps write fields instead of calling setters, so no setter code on the activity
    // runs for the signal sources.
    injectPrimaryTracker(instance, primarySignalSourceProvider.get());
    injectSecondaryTracker(instance, secondarySignalSourceProvider.get());
    injectTertiaryTracker(instance, tertiarySignalSourceProvider.get());
    injectQuaternaryTracker(instance, quaternarySignalSourceProvider.get());
    injectCacheRepository(instance, accountRepositoryProvider.get());
    injectRemoteConfig(instance, adsIdentifierProvider.get());
    injectAnalyticManager(instance, analyticManagerProvider.get());
    injectReviewManager(instance, appSharedPreferenceProvider.get());
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectNetworkMonitor(instance, liveChatHoursRepositoryProvider.get());
    injectBiometricHelper(instance, biometricHelperProvider.get());
    injectConnectivityListenerManager(instance, connectivityListenerManagerProvider.get());
    injectPurchaseManager(instance, duitNowPaymentPresenterProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectSettingsManager(instance, guestModeManagerProvider.get());
    injectLocationRequester(instance, locationRequesterProvider.get());
    injectNavigator(instance, loyaltyRepositoryProvider.get());
    injectRouter(instance, maintenanceRepositoryProvider.get());
    injectAppState(instance, maintenanceStatusSourceProvider.get());
    injectSupportHelper(instance, transactionsRepositoryProvider.get());
    injectAuthManager(instance, preferenceManagerProvider.get());
    injectPreferenceStore(instance, pubsubEntityCacheProvider.get());
    injectQuickActions(instance, quickActionManagerProvider.get());
    injectShopInCarRepo(instance, shopInCarRepoProvider.get());
    injectStationRepo(instance, stationRepoProvider.get());
    // This is the last step; after it, all thirty-one members handled here are set.
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * Each static method sets exactly one member. A method's name need not match the member it sets,
   * so go by the parameter type to see which setter runs.
   */
  public static void injectSessionManager(BaseActivity instance, SessionManager sessionManager) {
    instance.setSessionManager(sessionManager);
  }

  public static void injectVouchersRepository(BaseActivity instance, VouchersRepository vouchersRepository) {
    instance.setVouchersRepository(vouchersRepository);
  }

  /**
   * Takes the WalletRepository from walletRepositoryProvider and sets it through the activity's
   * wallet setter.
   */
  public static void injectPaymentRepository(BaseActivity instance, WalletRepository walletRepository) {
    instance.setWalletRepository(walletRepository);
  }

  /**
   * Takes the WorkSyncScheduler from workSyncSchedulerProvider and sets it on the activity.
   */
  public static void injectLocalStore(BaseActivity instance, WorkSyncScheduler workSyncScheduler) {
    instance.setWorkSyncScheduler(workSyncScheduler);
  }

  /**
   * Takes the ZendeskChatManager from zendeskChatManagerProvider and sets it on the activity.
   */
  public static void injectCartRepository(BaseActivity instance, ZendeskChatManager zendeskChatManager) {
    instance.setZendeskChatManager(zendeskChatManager);
  }

  /**
   * Assigns the field directly, which compiles only because primarySignalSource is not private and
   * BaseActivity is in the same package.
   */
  public static void injectPrimaryTracker(BaseActivity instance, DeviceSignalSource primarySignalSource) {
    instance.primarySignalSource = primarySignalSource;
  }

  /**
   * Works like the primary source, but fills the secondary field.
   */
  public static void injectSecondaryTracker(BaseActivity instance, DeviceSignalSource secondarySignalSource) {
    instance.secondarySignalSource = secondarySignalSource;
  }

  /**
   * Works like the primary source, but fills the tertiary field.
   */
  public static void injectTertiaryTracker(BaseActivity instance, DeviceSignalSource tertiarySignalSource) {
    instance.tertiarySignalSource = tertiarySignalSource;
  }

  /**
   * Works like the primary source, but fills the quaternary field.
   */
  public static void injectQuaternaryTracker(BaseActivity instance,
      DeviceSignalSource quaternarySignalSource) {
    instance.quaternarySignalSource = quaternarySignalSource;
  }

  /**
   * Takes the AccountRepository from accountRepositoryProvider and sets it on the activity.
   */
  public static void injectCacheRepository(BaseActivity instance, AccountRepository accountRepository) {
    instance.setAccountRepository(accountRepository);
  }

  /**
   * Takes the AdsIdentifier from adsIdentifierProvider and sets it on the activity.
   */
  public static void injectRemoteConfig(BaseActivity instance, AdsIdentifier adsIdentifier) {
    instance.setAdsIdentifier(adsIdentifier);
  }

  public static void injectAnalyticManager(BaseActivity instance, AnalyticManager analyticManager) {
    instance.setAnalyticManager(analyticManager);
  }

  /**
   * Takes the AppSharedPreference from appSharedPreferenceProvider and sets it on the activity.
   */
  public static void injectReviewManager(BaseActivity instance, AppSharedPreference appSharedPreference) {
    instance.setAppSharedPreference(appSharedPreference);
  }

  public static void injectAppUpdateManager(BaseActivity instance, AppUpdateManager appUpdateManager) {
    instance.setAppUpdateManager(appUpdateManager);
  }

  /**
   * Takes the LiveChatHoursRepository from liveChatHoursRepositoryProvider and sets it on the
   * activity.
   */
  public static void injectNetworkMonitor(BaseActivity instance, LiveChatHoursRepository liveChatHoursRepository) {
    instance.setLiveChatHoursRepository(liveChatHoursRepository);
  }

  public static void injectBiometricHelper(BaseActivity instance, BiometricHelper biometricHelper) {
    instance.setBiometricHelper(biometricHelper);
  }

  public static void injectConnectivityListenerManager(BaseActivity instance,
      ConnectivityListenerManager connectivityListenerManager) {
    instance.setConnectivityListenerManager(connectivityListenerManager);
  }

  /**
   * Takes the DuitNowPaymentPresenter from duitNowPaymentPresenterProvider and sets it on the
   * activity.
   */
  public static void injectPurchaseManager(BaseActivity instance, DuitNowPaymentPresenter duitNowPaymentPresenter) {
    instance.setDuitNowPaymentPresenter(duitNowPaymentPresenter);
  }

  public static void injectFeatureManager(BaseActivity instance, FeatureManager featureManager) {
    instance.setFeatureManager(featureManager);
  }

  /**
   * Takes the GuestModeManager from guestModeManagerProvider and sets it on the activity.
   */
  public static void injectSettingsManager(BaseActivity instance, GuestModeManager guestModeManager) {
    instance.setGuestModeManager(guestModeManager);
  }

  public static void injectLocationRequester(BaseActivity instance, LocationRequester locationRequester) {
    instance.setLocationRequester(locationRequester);
  }

  /**
   * Takes the LoyaltyRepository from loyaltyRepositoryProvider and sets it on the activity.
   */
  public static void injectNavigator(BaseActivity instance, LoyaltyRepository loyaltyRepository) {
    instance.setLoyaltyRepository(loyaltyRepository);
  }

  /**
   * Takes the MaintenanceRepository from maintenanceRepositoryProvider and sets it on the
   * activity.
   */
  public static void injectRouter(BaseActivity instance, MaintenanceRepository maintenanceRepository) {
    instance.setMaintenanceRepository(maintenanceRepository);
  }

  /**
   * Takes the MaintenanceStatusSource from maintenanceStatusSourceProvider and sets it on the
   * activity.
   */
  public static void injectAppState(BaseActivity instance, MaintenanceStatusSource maintenanceStatusSource) {
    instance.setMaintenanceStatusSource(maintenanceStatusSource);
  }

  /**
   * Takes the TransactionsRepository from transactionsRepositoryProvider and sets it on the
   * activity.
   */
  public static void injectSupportHelper(BaseActivity instance, TransactionsRepository transactionsRepository) {
    instance.setTransactionsRepository(transactionsRepository);
  }

  /**
   * Takes the PreferenceManager from preferenceManagerProvider and sets it on the activity.
   */
  public static void injectAuthManager(BaseActivity instance, PreferenceManager preferenceManager) {
    instance.setPreferenceManager(preferenceManager);
  }

  /**
   * Takes the PubsubEntityCache from pubsubEntityCacheProvider and sets it on the activity.
   */
  public static void injectPreferenceStore(BaseActivity instance, PubsubEntityCache pubsubEntityCache) {
    instance.setPubsubEntityCache(pubsubEntityCache);
  }

  public static void injectQuickActions(BaseActivity instance, QuickActionManager quickActionManager) {
    instance.setQuickActionManager(quickActionManager);
  }

  public static void injectShopInCarRepo(BaseActivity instance, ShopInCarRepo shopInCarRepo) {
    instance.setShopInCarRepo(shopInCarRepo);
  }

  public static void injectStationRepo(BaseActivity instance, StationRepo stationRepo) {
    instance.setStationRepo(stationRepo);
  }

  /**
   * This is the method injectMembers calls last, so the notification manager is the final member
   * set.
   */
  public static void injectNotificationManager(BaseActivity instance, NotificationManager notificationManager) {
    instance.setNotificationManager(notificationManager);
  }
}
