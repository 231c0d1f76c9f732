/*
 * Gives Dagger a StreetParkingService built from the street-parking API, its only dependency.
 */
package app.network.providers;

import my.setel.client.api.parking.StreetParkingApi;

import com.alsaria.zap.network.services.StreetParkingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreetParkingServiceFactory implements Factory<StreetParkingService> {
  /**
   * The field is named for parking in general, but it holds the street-parking API provider.
   */
  private final Provider<StreetParkingApi> parkingApiProvider;

  public StreetParkingServiceFactory(Provider<StreetParkingApi> parkingApiProvider) {
    this.parkingApiProvider = parkingApiProvider;
  }

  /**
   * Resolves the API at call time and passes it to the static builder.
   */
  @Override
  public StreetParkingService get() {
    return createService(parkingApiProvider.get());
  }

  /**
   * Returns a new service each time.
   */
  public static StreetParkingService createService(StreetParkingApi parkingApi) {
    StreetParkingService service = new StreetParkingService(parkingApi);
    return service;
  }
}
