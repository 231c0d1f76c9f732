/*
 * Assigns dependencies into the fields of a ZapApplication, one static method per field. Each
 * method stores its argument directly with no check or conversion, so a null argument is stored as
 * null. The methods write separate fields and share no state, so they can run in any order and
 * none depends on another.
 */
package app.di2;

import androidx.hilt.work.HiltWorkerFactory;

import app.remote.api.FuelPurchaseRepository;
import prefs.AppSharedPreference;
import app.remote.fetch.PubsubEntityCache;
import repository.CustomerLimitationRepository;
import repository.FleetFuelRepository;
import repository.MaintenanceStatusSource;
import repository.StoreOrderRepo;
import app.support.chat.ZendeskChatManager;

import com.alsaria.zap.ZapApplication;
import com.alsaria.zap.analytics.AnalyticManager;
import com.alsaria.zap.feature.FeaturePubsub;
import com.alsaria.zap.manager.ConnectivityListenerManager;
import com.alsaria.zap.manager.FeatureManager;
import com.alsaria.zap.manager.GuestModeManager;
import com.alsaria.zap.manager.PreferenceManager;
import com.alsaria.zap.manager.PubSubManager;
import com.alsaria.zap.manager.QuickActionManager;
import com.alsaria.zap.repo.AccountRepository;
import com.alsaria.zap.repo.ParkingRepo;
import com.alsaria.zap.repo.ShopInCarRepo;
import com.alsaria.zap.repo.StreetParkingRepo;
import com.alsaria.zap.repo.VehicleRepo;

import dagger.MembersInjector;

/**
 * Implements Dagger's MembersInjector contract for ZapApplication, but the static methods can be
 * called without ever creating an instance of this class.
 */
public final class ZapApplicationMembersInjector implements MembersInjector<ZapApplication> {

  /**
   * With an empty body, this never dereferences the instance, so passing null does not throw, and
   * any instance passed keeps whatever its fields already hold.
   */
  @Override
  public void injectMembers(ZapApplication instance) {
    // Fields are set through the static inject methods below.
  }

  /**
   * Despite the method and parameter names, this sets accountRepo with an AccountRepository.
   */
  public static void injectRepoComponent(ZapApplication instance,
      AccountRepository repoComponent) {
    instance.accountRepo = repoComponent;
  }

  public static void injectAnalyticManager(ZapApplication instance,
      AnalyticManager analyticManager) {
    instance.analyticManager = analyticManager;
  }

  public static void injectAppSharedPreference(ZapApplication instance,
      AppSharedPreference appSharedPreference) {
    // The field is named appSharedPref, which differs from the parameter and type name
    // AppSharedPreference.
    instance.appSharedPref = appSharedPreference;
  }

  public static void injectCustomerLimitationRepository(ZapApplication instance,
      CustomerLimitationRepository customerLimitationRepository) {
    // The CustomerLimitationRepository goes into the field named blacklistRepo, so a search by
    // type name will not find where it is read.
    instance.blacklistRepo = customerLimitationRepository;
  }

  public static void injectConnectivityListenerManager(ZapApplication instance,
      ConnectivityListenerManager connectivityListenerManager) {
    // connectivityManager holds the app's ConnectivityListenerManager, not the Android platform
    // ConnectivityManager, despite the similar name.
    instance.connectivityManager = connectivityListenerManager;
  }

  public static void injectFeatureManager(ZapApplication instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectFeaturePubsub(ZapApplication instance,
      FeaturePubsub featurePubsub) {
    instance.featurePubsub = featurePubsub;
  }

  public static void injectFleetFuelRepository(ZapApplication instance,
      FleetFuelRepository fleetFuelRepository) {
    // fleetCardsRepo receives the FleetFuelRepository, another place where the field name differs
    // from its type.
    instance.fleetCardsRepo = fleetFuelRepository;
  }

  public static void injectFuelPurchaseRepository(ZapApplication instance,
      FuelPurchaseRepository fuelPurchaseRepository) {
    // fuelRepo receives the FuelPurchaseRepository, not a general fuel repository type.
    instance.fuelRepo = fuelPurchaseRepository;
  }

  public static void injectGuestModeManager(ZapApplication instance,
      GuestModeManager guestModeManager) {
    instance.guestModeManager = guestModeManager;
  }

  public static void injectMaintenanceStatusSource(ZapApplication instance,
      MaintenanceStatusSource maintenanceStatusSource) {
    instance.maintenanceStatusSource = maintenanceStatusSource;
  }

  public static void injectParkingRepo(ZapApplication instance, ParkingRepo parkingRepo) {
    instance.parkingRepo = parkingRepo;
  }

  public static void injectPreferenceManager(ZapApplication instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectPubSubManager(ZapApplication instance,
      PubSubManager pubSubManager) {
    instance.pubSubManager = pubSubManager;
  }

  public static void injectPubsubEntityCache(ZapApplication instance,
      PubsubEntityCache pubsubEntityCache) {
    // pubsubClient holds a PubsubEntityCache, so code reading that field is working with the cache
    // type.
    instance.pubsubClient = pubsubEntityCache;
  }

  public static void injectQuickActionManager(ZapApplication instance,
      QuickActionManager quickActionManager) {
    instance.quickActionManager = quickActionManager;
  }

  public static void injectShopInCarRepo(ZapApplication instance,
      ShopInCarRepo shopInCarRepo) {
    instance.shopInCarRepo = shopInCarRepo;
  }

  public static void injectStoreOrderRepo(ZapApplication instance, StoreOrderRepo storeOrderRepo) {
    instance.storeOrderRepo = storeOrderRepo;
  }

  public static void injectStreetParkingRepo(ZapApplication instance,
      StreetParkingRepo streetParkingRepo) {
    instance.streetParkingRepo = streetParkingRepo;
  }

  public static void injectVehicleRepo(ZapApplication instance, VehicleRepo vehicleRepo) {
    instance.vehicleRepo = vehicleRepo;
  }

  public static void injectWalletRepository(ZapApplication instance,
      com.alsaria.zap.repo.WalletRepository walletRepository) {
    instance.walletRepo = walletRepository;
  }

  /**
   * HiltWorkerFactory comes from androidx.hilt.work. Storing it on the application gives the app
   * the factory that creates WorkManager workers with injected dependencies.
   */
  public static void injectWorkerFactory(ZapApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectZendeskChatManager(ZapApplication instance,
      ZendeskChatManager zendeskChatManager) {
    instance.zendeskChatManager = zendeskChatManager;
  }
}
