/*
 * Gives Dagger a PlacesSyncApiClient built from the places API, its only dependency.
 */
package app.network.providers;

import my.setel.client.api.places.PlacesApi;

import com.alsaria.zap.network.services.PlacesSyncApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacesServiceFactory implements Factory<PlacesSyncApiClient> {
  private final Provider<PlacesApi> placesApiProvider;

  public PlacesServiceFactory(Provider<PlacesApi> placesApiProvider) {
    this.placesApiProvider = placesApiProvider;
  }

  /**
   * Fetches the API on every request and hands it to createService.
   */
  @Override
  public PlacesSyncApiClient get() {
    return createService(placesApiProvider.get());
  }

  /**
   * Each call builds a separate client object.
   */
  public static PlacesSyncApiClient createService(PlacesApi placesApi) {
    PlacesSyncApiClient service = new PlacesSyncApiClient(placesApi);
    return service;
  }
}
