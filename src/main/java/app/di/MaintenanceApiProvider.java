/*
 * Supplies the MaintenanceApi by giving the Retrofit from its provider to provideMaintenanceApi on
 * the NetworkModule2 stored at construction.
 */
package app.di;

import my.setel.client.api.maintenance.MaintenanceApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MaintenanceApiProvider implements Factory<MaintenanceApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public MaintenanceApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MaintenanceApi get() {
    return provideMaintenanceApi(module, retrofitProvider.get());
  }

  public static MaintenanceApi provideMaintenanceApi(NetworkModule2 module, Retrofit retrofit) {
    // If the module returns null, a NullPointerException is thrown here rather than passed on to
    // consumers.
    return Preconditions.checkNotNullFromProvides(module.provideMaintenanceApi(retrofit));
  }
}
