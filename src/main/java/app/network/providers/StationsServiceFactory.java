/*
 * Supplies Dagger with a StationNetworkService built from the stations API, its single dependency.
 */
package app.network.providers;

import my.setel.client.api.stations.StationsApi;

import com.alsaria.zap.network.services.StationNetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationsServiceFactory implements Factory<StationNetworkService> {
  private final Provider<StationsApi> stationsApiProvider;

  public StationsServiceFactory(Provider<StationsApi> stationsApiProvider) {
    this.stationsApiProvider = stationsApiProvider;
  }

  /**
   * Resolves the API lazily on every call and forwards it to the static builder.
   */
  @Override
  public StationNetworkService get() {
    return createService(stationsApiProvider.get());
  }

  /**
   * Returns a newly constructed StationNetworkService each time.
   */
  public static StationNetworkService createService(StationsApi stationsApi) {
    StationNetworkService service = new StationNetworkService(stationsApi);
    return service;
  }
}
