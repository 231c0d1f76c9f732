package app.di;

import my.setel.client.api.payments.EWalletsApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class EWalletsApiFactory implements c_2<EWalletsApi> {
  /**
   * Builds the EWalletsApi from the given Retrofit, using the module passed in.
   */
  public static EWalletsApi provideEWalletsApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.provideEWalletsApi(retrofit));
  }

}
