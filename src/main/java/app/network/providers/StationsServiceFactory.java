package app.network.providers;

import my.setel.client.api.stations.StationsApi;

import com.alsaria.zap.network.services.StationNetworkService;

import dagger.internal.Factory;

/**
 * Builds a StationNetworkService from the stations API.
 */
public final class StationsServiceFactory implements Factory<StationNetworkService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static StationNetworkService createService(StationsApi stationsApi) {
    StationNetworkService service = new StationNetworkService(stationsApi);
    return service;
  }
}
