/*
 * Supplies a PlacesApi from NetworkModule2.providePlacesApi, given a Retrofit read through the
 * injected provider.
 */
package app.di;

import my.setel.client.api.places.PlacesApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlacesApiFactory implements Factory<PlacesApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public PlacesApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlacesApi get() {
    // Every get() reads the provider and calls the module again; nothing is cached here.
    return providePlacesApi(module, retrofitProvider.get());
  }

  public static PlacesApi providePlacesApi(NetworkModule2 module, Retrofit retrofit) {
    // A null api from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePlacesApi(retrofit));
  }

}
