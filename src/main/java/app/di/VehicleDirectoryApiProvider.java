/*
 * Supplies the VehicleDirectoryApi binding from the stored NetworkModule2, using the Retrofit
 * obtained from retrofitProvider at each get().
 */
package app.di;

import my.setel.client.api.vehicle_directory.VehicleDirectoryApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VehicleDirectoryApiProvider implements Factory<VehicleDirectoryApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public VehicleDirectoryApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleDirectoryApi get() {
    // Each call fetches the Retrofit anew before delegating to the static method.
    return provideVehicleDirectoryApi(module, retrofitProvider.get());
  }

  public static VehicleDirectoryApi provideVehicleDirectoryApi(NetworkModule2 module,
      Retrofit retrofit) {
    // A null result from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideVehicleDirectoryApi(retrofit));
  }
}
