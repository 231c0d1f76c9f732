package app.di;

import my.setel.client.api.orders.OrdersApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the OrdersApi from the given Retrofit; a null result throws.
 */
public final class OrdersApiProvider implements Factory<OrdersApi> {
  public static OrdersApi provideOrdersApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideOrdersApi(retrofit));
  }
}
