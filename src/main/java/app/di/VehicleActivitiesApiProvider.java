/*
 * Supplies the VehicleActivitiesApi from the stored NetworkModule2, built on whichever Retrofit
 * retrofitProvider returns when get() runs.
 */
package app.di;

import my.setel.client.api.vehicle_activities.VehicleActivitiesApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VehicleActivitiesApiProvider implements Factory<VehicleActivitiesApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public VehicleActivitiesApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleActivitiesApi get() {
    // The Retrofit is fetched again on every call, so the API follows however that provider is
    // bound.
    return provideVehicleActivitiesApi(module, retrofitProvider.get());
  }

  public static VehicleActivitiesApi provideVehicleActivitiesApi(NetworkModule2 module,
      Retrofit retrofit) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideVehicleActivitiesApi(retrofit));
  }
}
