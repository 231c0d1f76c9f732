package app.di;

import my.setel.client.api.stores.StoresApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * StoresApi is created on retrofitK0; it shares that instance with StoreOrdersApi.
 */
public final class StoresApiProvider implements c_2<StoresApi> {
  public static StoresApi provideStoresApi(NetworkModule2 instance, Retrofit retrofitK0) {
    return f_2.e(instance.provideStoresApi(retrofitK0));
  }
}
