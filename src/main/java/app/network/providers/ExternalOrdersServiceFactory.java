/*
 * Gives Dagger an ExternalOrdersService built from the external-orders API, which is the single
 * dependency.
 */
package app.network.providers;

import my.setel.client.api.external_orders.ExternalOrdersApi;

import com.alsaria.zap.network.services.ExternalOrdersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalOrdersServiceFactory implements Factory<ExternalOrdersService> {
  private final Provider<ExternalOrdersApi> externalOrdersApiProvider;

  public ExternalOrdersServiceFactory(Provider<ExternalOrdersApi> externalOrdersApiProvider) {
    this.externalOrdersApiProvider = externalOrdersApiProvider;
  }

  /**
   * Queries the provider on every request instead of holding an API instance, then delegates
   * construction to createService.
   */
  @Override
  public ExternalOrdersService get() {
    return createService(externalOrdersApiProvider.get());
  }

  /**
   * Returns a newly constructed service that shares nothing with earlier calls.
   */
  public static ExternalOrdersService createService(ExternalOrdersApi externalOrdersApi) {
    ExternalOrdersService service = new ExternalOrdersService(externalOrdersApi);
    return service;
  }
}
