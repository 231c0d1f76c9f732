/*
 * Dagger factory for FleetCardsApi: a Retrofit from retrofitK2Provider is passed to
 * NetworkModule2.provideFleetCardsApi, and get() returns that result.
 */
package app.di;

import my.setel.client.api.fleet_cards.FleetCardsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FleetCardsApiProvider implements Factory<FleetCardsApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitK2Provider;

  public FleetCardsApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitK2Provider) {
    this.instance = instance;
    this.retrofitK2Provider = retrofitK2Provider;
  }

  @Override
  public FleetCardsApi get() {
    // The Retrofit provider is consulted on every call, so this class reuses nothing.
    return provideFleetCardsApi(instance, retrofitK2Provider.get());
  }

  public static FleetCardsApi provideFleetCardsApi(NetworkModule2 instance, Retrofit retrofitK2) {
    // Null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFleetCardsApi(retrofitK2));
  }
}
