package app.di;

import my.setel.client.api.ev_charging.EvChargingApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class EvChargingApiFactory implements c_2<EvChargingApi> {
  /**
   * Builds the EvChargingApi from the given Retrofit, using the module passed in.
   */
  public static EvChargingApi provideEvChargingApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.provideEvChargingApi(retrofit));
  }

}
