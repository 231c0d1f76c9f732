package app.network.providers;

import my.setel.client.api.external_orders.ExternalOrdersApi;

import com.alsaria.zap.network.services.ExternalOrdersService;

import dagger.internal.Factory;

/**
 * Builds an ExternalOrdersService from the external orders API.
 */
public final class ExternalOrdersServiceFactory implements Factory<ExternalOrdersService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static ExternalOrdersService createService(ExternalOrdersApi externalOrdersApi) {
    ExternalOrdersService service = new ExternalOrdersService(externalOrdersApi);
    return service;
  }
}
