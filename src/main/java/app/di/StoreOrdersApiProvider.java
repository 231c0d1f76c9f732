/*
 * Dagger factory for StoreOrdersApi: get() takes a Retrofit from retrofitK0Provider and hands it
 * to NetworkModule2.provideStoreOrdersApi on the stored module object.
 */
package app.di;

import my.setel.client.api.store_orders.StoreOrdersApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreOrdersApiProvider implements Factory<StoreOrdersApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitK0Provider;

  public StoreOrdersApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitK0Provider) {
    this.instance = instance;
    this.retrofitK0Provider = retrofitK0Provider;
  }

  @Override
  public StoreOrdersApi get() {
    // The Retrofit is resolved on each call; no StoreOrdersApi is cached.
    return provideStoreOrdersApi(instance, retrofitK0Provider.get());
  }

  public static StoreOrdersApi provideStoreOrdersApi(NetworkModule2 instance, Retrofit retrofitK0) {
    // A null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreOrdersApi(retrofitK0));
  }
}
