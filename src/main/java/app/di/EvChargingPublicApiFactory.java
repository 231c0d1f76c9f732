package app.di;

import my.setel.client.api.ev_charging.EvChargingPublicApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvChargingPublicApiFactory implements Factory<EvChargingPublicApi> {
  /**
   * Builds the EvChargingPublicApi from the given Retrofit, using the module passed in.
   */
  public static EvChargingPublicApi provideEvChargingPublicApi(ApiModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideEvChargingPublicApi(retrofit));
  }

}
