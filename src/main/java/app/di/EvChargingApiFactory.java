package app.di;

import my.setel.client.api.ev_charging.EvChargingApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvChargingApiFactory implements Factory<EvChargingApi> {
  /**
   * Builds the EvChargingApi from the given Retrofit, using the module passed in.
   */
  public static EvChargingApi provideEvChargingApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideEvChargingApi(retrofit));
  }

}
