package app.network.providers;

import my.setel.client.api.vehicle_directory.VehicleDirectoryApi;

import com.alsaria.zap.network.services.VehicleDirectoryService;

import dagger.internal.Factory;

/**
 * Builds a VehicleDirectoryService from the vehicle directory API.
 */
public final class VehicleDirectoryServiceFactory implements Factory<VehicleDirectoryService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static VehicleDirectoryService createService(
      VehicleDirectoryApi vehicleDirectoryApi) {
    VehicleDirectoryService service = new VehicleDirectoryService(vehicleDirectoryApi);
    return service;
  }
}
