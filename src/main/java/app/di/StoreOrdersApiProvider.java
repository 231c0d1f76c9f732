package app.di;

import my.setel.client.api.store_orders.StoreOrdersApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * StoreOrdersApi is created on retrofitK0, the same instance as StoresApi, so both use one base
 * address.
 */
public final class StoreOrdersApiProvider implements c_2<StoreOrdersApi> {
  public static StoreOrdersApi provideStoreOrdersApi(NetworkModule2 instance, Retrofit retrofitK0) {
    return f_2.e(instance.provideStoreOrdersApi(retrofitK0));
  }
}
