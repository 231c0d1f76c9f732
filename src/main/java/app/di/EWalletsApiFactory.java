package app.di;

import my.setel.client.api.payments.EWalletsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EWalletsApiFactory implements Factory<EWalletsApi> {
  /**
   * Builds the EWalletsApi from the given Retrofit, using the module passed in.
   */
  public static EWalletsApi provideEWalletsApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideEWalletsApi(retrofit));
  }

}
