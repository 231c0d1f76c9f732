/*
 * Builds a StoreOrderService for Dagger from the store-orders API and the OTAC API. get() resolves
 * both providers and hands them to createService in constructor order.
 */
package app.network.providers;

import my.setel.client.api.otac.OtacApi;
import my.setel.client.api.store_orders.StoreOrdersApi;

import com.alsaria.zap.network.services.StoreOrderService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreOrdersServiceFactory implements Factory<StoreOrderService> {
  private final Provider<StoreOrdersApi> storeOrdersApiProvider;

  /**
   * Feeds the service's second constructor argument. It comes from a different client package than
   * the store-orders API.
   */
  private final Provider<OtacApi> otacApiProvider;

  public StoreOrdersServiceFactory(Provider<StoreOrdersApi> storeOrdersApiProvider,
      Provider<OtacApi> otacApiProvider) {
    this.storeOrdersApiProvider = storeOrdersApiProvider;
    this.otacApiProvider = otacApiProvider;
  }

  /**
   * The store-orders API is resolved before the OTAC API, and each call produces a new service.
   */
  @Override
  public StoreOrderService get() {
    return createService(storeOrdersApiProvider.get(), otacApiProvider.get());
  }

  /**
   * Passes the two APIs unchanged to the StoreOrderService constructor.
   */
  public static StoreOrderService createService(StoreOrdersApi storeOrdersApi,
      OtacApi otacApi) {
    StoreOrderService service = new StoreOrderService(storeOrdersApi, otacApi);
    return service;
  }
}
