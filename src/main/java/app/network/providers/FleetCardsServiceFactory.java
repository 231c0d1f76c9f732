/*
 * Produces a FleetCardsService for Dagger from the fleet-cards API, its one dependency.
 */
package app.network.providers;

import my.setel.client.api.fleet_cards.FleetCardsApi;

import com.alsaria.zap.network.services.FleetCardsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FleetCardsServiceFactory implements Factory<FleetCardsService> {
  private final Provider<FleetCardsApi> fleetCardsApiProvider;

  public FleetCardsServiceFactory(Provider<FleetCardsApi> fleetCardsApiProvider) {
    this.fleetCardsApiProvider = fleetCardsApiProvider;
  }

  /**
   * Looks up the API at call time and passes it to the static builder, so injected and manual
   * construction match.
   */
  @Override
  public FleetCardsService get() {
    return createService(fleetCardsApiProvider.get());
  }

  /**
   * Always returns a fresh service object.
   */
  public static FleetCardsService createService(FleetCardsApi fleetCardsApi) {
    FleetCardsService service = new FleetCardsService(fleetCardsApi);
    return service;
  }
}
