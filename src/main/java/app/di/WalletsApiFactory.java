package app.di;

import my.setel.client.api.payments.WalletsApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class WalletsApiFactory implements c_2<WalletsApi> {
  /**
   * Builds the WalletsApi from the given Retrofit, using the module passed in.
   */
  public static WalletsApi provideWalletsApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.provideWalletsApi(retrofit));
  }

}
