package app.di;

import my.setel.client.api.vehicle_directory.VehicleDirectoryApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the VehicleDirectoryApi from the passed Retrofit; a null from the module throws here.
 */
public final class VehicleDirectoryApiProvider implements Factory<VehicleDirectoryApi> {
  public static VehicleDirectoryApi provideVehicleDirectoryApi(ApiModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideVehicleDirectoryApi(retrofit));
  }
}
