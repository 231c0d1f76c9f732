package app.di;

import my.setel.client.api.stores.StoresApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * StoresApi is created on retrofitK0; it shares that instance with StoreOrdersApi.
 */
public final class StoresApiProvider implements Factory<StoresApi> {
  public static StoresApi provideStoresApi(NetworkModule2 instance, Retrofit retrofitK0) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoresApi(retrofitK0));
  }
}
