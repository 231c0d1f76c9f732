/*
 * Supplies Dagger with an OrdersRemoteDataSource wrapping the orders API.
 */
package app.network.providers;

import my.setel.client.api.orders.OrdersApi;

import com.alsaria.zap.network.services.OrdersRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersServiceFactory implements Factory<OrdersRemoteDataSource> {
  private final Provider<OrdersApi> ordersApiProvider;

  public OrdersServiceFactory(Provider<OrdersApi> ordersApiProvider) {
    this.ordersApiProvider = ordersApiProvider;
  }

  /**
   * Resolves the API on every request and hands it to createService, so both paths build the same
   * way.
   */
  @Override
  public OrdersRemoteDataSource get() {
    return createService(ordersApiProvider.get());
  }

  /**
   * Returns a newly constructed data source each time.
   */
  public static OrdersRemoteDataSource createService(OrdersApi ordersApi) {
    OrdersRemoteDataSource service = new OrdersRemoteDataSource(ordersApi);
    return service;
  }
}
