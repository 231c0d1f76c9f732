package app.network.providers;

import my.setel.client.api.parking.StreetParkingApi;

import com.alsaria.zap.network.services.StreetParkingService;

import dagger.internal.Factory;

/**
 * Builds a StreetParkingService from the street parking API.
 */
public final class StreetParkingServiceFactory implements Factory<StreetParkingService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static StreetParkingService createService(StreetParkingApi parkingApi) {
    StreetParkingService service = new StreetParkingService(parkingApi);
    return service;
  }
}
