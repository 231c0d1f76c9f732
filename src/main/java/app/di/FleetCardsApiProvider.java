package app.di;

import my.setel.client.api.fleet_cards.FleetCardsApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * FleetCardsApi needs the retrofitK2 instance; injecting any other Retrofit would send its calls
 * to a different base address.
 */
public final class FleetCardsApiProvider implements c_2<FleetCardsApi> {
  public static FleetCardsApi provideFleetCardsApi(NetworkModule2 instance, Retrofit retrofitK2) {
    return f_2.e(instance.provideFleetCardsApi(retrofitK2));
  }
}
