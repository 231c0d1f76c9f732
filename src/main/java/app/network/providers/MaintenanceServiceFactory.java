/*
 * Supplies Dagger with a MaintenanceService built around the maintenance API, its only dependency.
 */
package app.network.providers;

import my.setel.client.api.maintenance.MaintenanceApi;

import com.alsaria.zap.network.services.MaintenanceService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaintenanceServiceFactory implements Factory<MaintenanceService> {
  private final Provider<MaintenanceApi> maintenanceApiProvider;

  public MaintenanceServiceFactory(Provider<MaintenanceApi> maintenanceApiProvider) {
    this.maintenanceApiProvider = maintenanceApiProvider;
  }

  /**
   * Resolves the API when an instance is requested and routes construction through createService.
   */
  @Override
  public MaintenanceService get() {
    return createService(maintenanceApiProvider.get());
  }

  /**
   * Static builder that constructs a new service every time it is called.
   */
  public static MaintenanceService createService(MaintenanceApi maintenanceApi) {
    MaintenanceService service = new MaintenanceService(maintenanceApi);
    return service;
  }
}
