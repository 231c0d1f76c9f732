package app.di;

import my.setel.client.api.fleet_cards.FleetCardsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * FleetCardsApi needs the retrofitK2 instance; injecting any other Retrofit would send its calls
 * to a different base address.
 */
public final class FleetCardsApiProvider implements Factory<FleetCardsApi> {
  public static FleetCardsApi provideFleetCardsApi(NetworkModule2 instance, Retrofit retrofitK2) {
    return Preconditions.checkNotNullFromProvides(instance.provideFleetCardsApi(retrofitK2));
  }
}
