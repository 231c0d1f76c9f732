package app.di;

import my.setel.client.api.places.PlacesApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlacesApiFactory implements Factory<PlacesApi> {
  /**
   * Builds the PlacesApi from the given Retrofit, using the module passed in.
   */
  public static PlacesApi providePlacesApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePlacesApi(retrofit));
  }

}
