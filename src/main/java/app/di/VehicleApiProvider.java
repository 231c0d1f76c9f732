package app.di;

import my.setel.client.api.vehicle.VehicleApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the VehicleApi from the given Retrofit and throws on null.
 */
public final class VehicleApiProvider implements Factory<VehicleApi> {
  public static VehicleApi provideVehicleApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideVehicleApi(retrofit));
  }
}
