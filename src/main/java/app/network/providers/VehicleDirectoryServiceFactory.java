/*
 * Gives Dagger a VehicleDirectoryService built from the vehicle-directory API. This is a separate
 * binding from the vehicle repository and the vehicle activity service.
 */
package app.network.providers;

import my.setel.client.api.vehicle_directory.VehicleDirectoryApi;

import com.alsaria.zap.network.services.VehicleDirectoryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleDirectoryServiceFactory implements Factory<VehicleDirectoryService> {
  private final Provider<VehicleDirectoryApi> vehicleDirectoryApiProvider;

  public VehicleDirectoryServiceFactory(Provider<VehicleDirectoryApi> vehicleDirectoryApiProvider) {
    this.vehicleDirectoryApiProvider = vehicleDirectoryApiProvider;
  }

  /**
   * Resolves the API on every call and delegates construction to createService.
   */
  @Override
  public VehicleDirectoryService get() {
    return createService(vehicleDirectoryApiProvider.get());
  }

  /**
   * Each call yields a newly constructed directory service.
   */
  public static VehicleDirectoryService createService(
      VehicleDirectoryApi vehicleDirectoryApi) {
    VehicleDirectoryService service = new VehicleDirectoryService(vehicleDirectoryApi);
    return service;
  }
}
