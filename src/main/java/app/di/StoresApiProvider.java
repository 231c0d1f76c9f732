/*
 * Dagger factory for StoresApi built by NetworkModule2.provideStoresApi from a Retrofit supplied
 * by retrofitK0Provider.
 */
package app.di;

import my.setel.client.api.stores.StoresApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoresApiProvider implements Factory<StoresApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitK0Provider;

  public StoresApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitK0Provider) {
    this.instance = instance;
    this.retrofitK0Provider = retrofitK0Provider;
  }

  @Override
  public StoresApi get() {
    // Fetches the Retrofit on every call and keeps no StoresApi between calls.
    return provideStoresApi(instance, retrofitK0Provider.get());
  }

  public static StoresApi provideStoresApi(NetworkModule2 instance, Retrofit retrofitK0) {
    // Null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStoresApi(retrofitK0));
  }
}
