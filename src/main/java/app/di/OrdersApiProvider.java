/*
 * Supplies the OrdersApi from the stored NetworkModule2, using the Retrofit that its provider
 * returns at the time of each get().
 */
package app.di;

import my.setel.client.api.orders.OrdersApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrdersApiProvider implements Factory<OrdersApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public OrdersApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrdersApi get() {
    return provideOrdersApi(module, retrofitProvider.get());
  }

  public static OrdersApi provideOrdersApi(NetworkModule2 module, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideOrdersApi(retrofit));
  }
}
