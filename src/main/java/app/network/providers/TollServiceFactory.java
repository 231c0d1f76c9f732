/*
 * Supplies Dagger with a TollNetworkService built around the toll API.
 */
package app.network.providers;

import my.setel.client.api.toll.TollApi;

import com.alsaria.zap.network.services.TollNetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TollServiceFactory implements Factory<TollNetworkService> {
  private final Provider<TollApi> tollApiProvider;

  public TollServiceFactory(Provider<TollApi> tollApiProvider) {
    this.tollApiProvider = tollApiProvider;
  }

  /**
   * Fetches the API from the provider on every request, then delegates construction.
   */
  @Override
  public TollNetworkService get() {
    return createService(tollApiProvider.get());
  }

  /**
   * Each call constructs a separate service object.
   */
  public static TollNetworkService createService(TollApi tollApi) {
    TollNetworkService service = new TollNetworkService(tollApi);
    return service;
  }
}
