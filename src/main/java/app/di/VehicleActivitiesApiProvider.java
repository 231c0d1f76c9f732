package app.di;

import my.setel.client.api.vehicle_activities.VehicleActivitiesApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the VehicleActivitiesApi from the passed Retrofit; a null from the module throws.
 */
public final class VehicleActivitiesApiProvider implements Factory<VehicleActivitiesApi> {
  public static VehicleActivitiesApi provideVehicleActivitiesApi(ApiModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideVehicleActivitiesApi(retrofit));
  }
}
