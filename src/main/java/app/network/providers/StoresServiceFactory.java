/*
 * Supplies Dagger with a StoresService wrapping the stores API.
 */
package app.network.providers;

import my.setel.client.api.stores.StoresApi;

import com.alsaria.zap.network.services.StoresService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoresServiceFactory implements Factory<StoresService> {
  private final Provider<StoresApi> storesApiProvider;

  public StoresServiceFactory(Provider<StoresApi> storesApiProvider) {
    this.storesApiProvider = storesApiProvider;
  }

  /**
   * Resolves the API when asked and delegates construction to createService.
   */
  @Override
  public StoresService get() {
    return createService(storesApiProvider.get());
  }

  /**
   * Each call builds a separate StoresService.
   */
  public static StoresService createService(StoresApi storesApi) {
    StoresService service = new StoresService(storesApi);
    return service;
  }
}
