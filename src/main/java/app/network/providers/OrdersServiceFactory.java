package app.network.providers;

import my.setel.client.api.orders.OrdersApi;

import com.alsaria.zap.network.services.OrdersRemoteDataSource;

import dagger.internal.Factory;

/**
 * Builds an OrdersRemoteDataSource from the orders API.
 */
public final class OrdersServiceFactory implements Factory<OrdersRemoteDataSource> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static OrdersRemoteDataSource createService(OrdersApi ordersApi) {
    OrdersRemoteDataSource service = new OrdersRemoteDataSource(ordersApi);
    return service;
  }
}
