/*
 * Supplies the VehicleApi binding by handing the Retrofit from its provider to provideVehicleApi
 * on the NetworkModule2 stored at construction.
 */
package app.di;

import my.setel.client.api.vehicle.VehicleApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VehicleApiProvider implements Factory<VehicleApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public VehicleApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleApi get() {
    return provideVehicleApi(module, retrofitProvider.get());
  }

  public static VehicleApi provideVehicleApi(NetworkModule2 module, Retrofit retrofit) {
    // If the module returns null, a NullPointerException is thrown here and nothing is injected.
    return Preconditions.checkNotNullFromProvides(module.provideVehicleApi(retrofit));
  }
}
