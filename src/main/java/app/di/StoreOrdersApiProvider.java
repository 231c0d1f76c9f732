package app.di;

import my.setel.client.api.store_orders.StoreOrdersApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * StoreOrdersApi is created on retrofitK0, the same instance as StoresApi, so both use one base
 * address.
 */
public final class StoreOrdersApiProvider implements Factory<StoreOrdersApi> {
  public static StoreOrdersApi provideStoreOrdersApi(NetworkModule2 instance, Retrofit retrofitK0) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoreOrdersApi(retrofitK0));
  }
}
