package app.di;

import my.setel.client.api.ev_charging.EvChargingPublicApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class EvChargingPublicApiFactory implements c_2<EvChargingPublicApi> {
  /**
   * Builds the EvChargingPublicApi from the given Retrofit, using the module passed in.
   */
  public static EvChargingPublicApi provideEvChargingPublicApi(ApiModule module,
      Retrofit retrofit) {
    return f_2.e(module.provideEvChargingPublicApi(retrofit));
  }

}
