/*
 * Registers one WorkerAssistedFactory per worker in a map keyed by the worker's fully qualified
 * class name; HiltWorkerFactory receives that map and, when WorkManager asks for a worker by class
 * name, calls the matching factory with the Context and WorkerParameters. Each @Provides method
 * receives Provider arguments, and its lambda calls get() only when WorkManager builds a worker,
 * not when the map is assembled. A key that does not exactly match a worker's class name is never
 * looked up.
 */
package app.di2;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import com.alsaria.zap.repo.AccountRepository;
import com.alsaria.zap.repo.CafeMesraRepo;
import com.alsaria.zap.repo.CartRepo;
import com.alsaria.zap.repo.ParkingRepo;
import com.alsaria.zap.repo.PlaceSyncRepository;
import com.alsaria.zap.repo.ShopInCarRepo;
import com.alsaria.zap.repo.StationRepo;
import com.alsaria.zap.worker.AppVariablesUpdateWorker;
import com.alsaria.zap.worker.SyncAppVersionsWorker;
import com.alsaria.zap.worker.SyncCafeMesraStoresWorker;
import com.alsaria.zap.worker.SyncDeletedPlacesWorker;
import com.alsaria.zap.worker.SyncParkingLiveActivityStatusWorker;
import com.alsaria.zap.worker.SyncPlaceGroupsWorker;
import com.alsaria.zap.worker.SyncPlaceTypesWorker;
import com.alsaria.zap.worker.SyncPlacesWorker;
import com.alsaria.zap.worker.SyncStationFeaturesWorker;
import com.alsaria.zap.worker.SyncStationsWorker;
import com.alsaria.zap.worker.SyncStoreInfoWorker;
import com.alsaria.zap.worker.SyncUserAttributesWorker;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import javax.inject.Provider;

import prefs.AppSharedPreference;
import repository.MaintenanceStatusSource;

/**
 * The factories that HiltWorkerFactory looks up by the worker's class name, one for each worker
 * that WorkSyncScheduler enqueues; each builds its worker with the dependencies of that moment.
 */
@Module
public final class WorkerModule {
  private WorkerModule() {}

  /**
   * The key must be the worker's full class name, package included; renaming or moving
   * SyncUserAttributesWorker without updating this string breaks its lookup.
   */
  @Provides @IntoMap @StringKey("com.alsaria.zap.worker.SyncUserAttributesWorker")
  static WorkerAssistedFactory<? extends ListenableWorker> syncUserAttributesWorker(Provider<AccountRepository> repo) {
    // Because get() runs inside the lambda, each created worker receives whatever the Provider
    // returns then: the same object for a scoped repository, a new one otherwise.
    return (context, params) -> new SyncUserAttributesWorker(context, params, repo.get());
  }

  /**
   * The worker's field is set after construction, as a members injector would set it.
   */
  @Provides @IntoMap @StringKey("com.alsaria.zap.worker.SyncParkingLiveActivityStatusWorker")
  static WorkerAssistedFactory<? extends ListenableWorker> syncParkingLiveActivityStatusWorker(
      Provider<ParkingRepo> repo, Provider<AppSharedPreference> appSharedPreference) {
    return (context, params) -> {
      SyncParkingLiveActivityStatusWorker worker = new SyncParkingLiveActivityStatusWorker(context, params, repo.get());
      // The preference is set before returning because WorkManager may start the worker's work as
      // soon as the factory returns, and the field would not yet be set.
      worker.appSharedPreference = appSharedPreference.get();
      return worker;
    };
  }

  @Provides @IntoMap @StringKey("com.alsaria.zap.worker.AppVariablesUpdateWorker")
  static WorkerAssistedFactory<? extends ListenableWorker> appVariablesUpdateWorker(Provider<CartRepo> repo) {
    return (context, params) -> new AppVariablesUpdateWorker(context, params, repo.get());
  }

  /**
   * Four factories (places, place types, place groups, deleted places) share PlaceSyncRepository;
   * each still calls get() on its Provider, so they share one instance only if that type is
   * scoped.
   */
  @Provides @IntoMap @StringKey("com.alsaria.zap.worker.SyncPlacesWorker")
  static WorkerAssistedFactory<? extends ListenableWorker> syncPlacesWorker(Provider<PlaceSyncRepository> repo) {
    return (context, params) -> new SyncPlacesWorker(context, params, repo.get());
  }

  @Provides @IntoMap @StringKey("com.alsaria.zap.worker.SyncPlaceTypesWorker")
  static WorkerAssistedFactory<? extends ListenableWorker> syncPlaceTypesWorker(Provider<PlaceSyncRepository> repo) {
    return (context, params) -> new SyncPlaceTypesWorker(context, params, repo.get());
  }

  @Provides @IntoMap @StringKey("com.alsaria.zap.worker.SyncPlaceGroupsWorker")
  static WorkerAssistedFactory<? extends ListenableWorker> syncPlaceGroupsWorker(Provider<PlaceSyncRepository> repo) {
    return (context, params) -> new SyncPlaceGroupsWorker(context, params, repo.get());
  }

  @Provides @IntoMap @StringKey("com.alsaria.zap.worker.SyncDeletedPlacesWorker")
  static WorkerAssistedFactory<? extends ListenableWorker> syncDeletedPlacesWorker(Provider<PlaceSyncRepository> repo) {
    return (context, params) -> new SyncDeletedPlacesWorker(context, params, repo.get());
  }

  @Provides @IntoMap @StringKey("com.alsaria.zap.worker.SyncStationsWorker")
  static WorkerAssistedFactory<? extends ListenableWorker> syncStationsWorker(Provider<StationRepo> repo) {
    return (context, params) -> new SyncStationsWorker(context, params, repo.get());
  }

  @Provides @IntoMap @StringKey("com.alsaria.zap.worker.SyncStationFeaturesWorker")
  static WorkerAssistedFactory<? extends ListenableWorker> syncStationFeaturesWorker(Provider<StationRepo> repo) {
    return (context, params) -> new SyncStationFeaturesWorker(context, params, repo.get());
  }

  @Provides @IntoMap @StringKey("com.alsaria.zap.worker.SyncCafeMesraStoresWorker")
  static WorkerAssistedFactory<? extends ListenableWorker> syncCafeMesraStoresWorker(Provider<CafeMesraRepo> repo) {
    return (context, params) -> new SyncCafeMesraStoresWorker(context, params, repo.get());
  }

  @Provides @IntoMap @StringKey("com.alsaria.zap.worker.SyncStoreInfoWorker")
  static WorkerAssistedFactory<? extends ListenableWorker> syncStoreInfoWorker(Provider<ShopInCarRepo> repo) {
    return (context, params) -> new SyncStoreInfoWorker(context, params, repo.get());
  }

  /**
   * MaintenanceStatusSource comes from the repository package, outside com.alsaria.zap.repo; like
   * every Provider argument here it needs a binding in the graph, or the component fails to
   * compile.
   */
  @Provides @IntoMap @StringKey("com.alsaria.zap.worker.SyncAppVersionsWorker")
  static WorkerAssistedFactory<? extends ListenableWorker> syncAppVersionsWorker(Provider<MaintenanceStatusSource> repo) {
    return (context, params) -> new SyncAppVersionsWorker(context, params, repo.get());
  }
}
