package app.di;

import my.setel.client.api.parking.ParkingApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParkingApiFactory implements Factory<ParkingApi> {
  /**
   * Builds the ParkingApi from the given Retrofit, using the module passed in.
   */
  public static ParkingApi provideParkingApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideParkingApi(retrofit));
  }

}
