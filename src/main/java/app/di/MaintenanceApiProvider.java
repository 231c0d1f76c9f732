package app.di;

import my.setel.client.api.maintenance.MaintenanceApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the MaintenanceApi from the given Retrofit and rejects a null result.
 */
public final class MaintenanceApiProvider implements Factory<MaintenanceApi> {
  public static MaintenanceApi provideMaintenanceApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideMaintenanceApi(retrofit));
  }
}
