package app.di;

import my.setel.client.api.places.PlacesApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class PlacesApiFactory implements c_2<PlacesApi> {
  /**
   * Builds the PlacesApi from the given Retrofit, using the module passed in.
   */
  public static PlacesApi providePlacesApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.providePlacesApi(retrofit));
  }

}
