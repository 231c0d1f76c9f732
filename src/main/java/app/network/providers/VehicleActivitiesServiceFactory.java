/*
 * Supplies Dagger with a VehicleActivityService built from the vehicle-activities API, its only
 * dependency.
 */
package app.network.providers;

import my.setel.client.api.vehicle_activities.VehicleActivitiesApi;

import com.alsaria.zap.network.services.VehicleActivityService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleActivitiesServiceFactory implements Factory<VehicleActivityService> {
  private final Provider<VehicleActivitiesApi> vehicleActivitiesApiProvider;

  public VehicleActivitiesServiceFactory(
      Provider<VehicleActivitiesApi> vehicleActivitiesApiProvider) {
    this.vehicleActivitiesApiProvider = vehicleActivitiesApiProvider;
  }

  /**
   * Looks up the API when an instance is requested and forwards it, so injected and manual
   * construction stay identical.
   */
  @Override
  public VehicleActivityService get() {
    return createService(vehicleActivitiesApiProvider.get());
  }

  /**
   * Static builder that returns a separate service each time it is called.
   */
  public static VehicleActivityService createService(
      VehicleActivitiesApi vehicleActivitiesApi) {
    VehicleActivityService service = new VehicleActivityService(vehicleActivitiesApi);
    return service;
  }
}
