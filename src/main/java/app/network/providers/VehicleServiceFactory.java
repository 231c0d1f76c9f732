/*
 * Supplies Dagger with a VehicleRepository built around the vehicle API.
 */
package app.network.providers;

import my.setel.client.api.vehicle.VehicleApi;

import com.alsaria.zap.network.services.VehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleServiceFactory implements Factory<VehicleRepository> {
  private final Provider<VehicleApi> vehicleApiProvider;

  public VehicleServiceFactory(Provider<VehicleApi> vehicleApiProvider) {
    this.vehicleApiProvider = vehicleApiProvider;
  }

  /**
   * Resolves the API at request time and forwards it to the static builder.
   */
  @Override
  public VehicleRepository get() {
    return createService(vehicleApiProvider.get());
  }

  /**
   * Returns a new VehicleRepository on every call.
   */
  public static VehicleRepository createService(VehicleApi vehicleApi) {
    VehicleRepository service = new VehicleRepository(vehicleApi);
    return service;
  }
}
