package app.di;

import my.setel.client.api.payments.WalletsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletsApiFactory implements Factory<WalletsApi> {
  /**
   * Builds the WalletsApi from the given Retrofit, using the module passed in.
   */
  public static WalletsApi provideWalletsApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideWalletsApi(retrofit));
  }

}
