package app.di;

import my.setel.client.api.parking.ParkingApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class ParkingApiFactory implements c_2<ParkingApi> {
  /**
   * Builds the ParkingApi from the given Retrofit, using the module passed in.
   */
  public static ParkingApi provideParkingApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.provideParkingApi(retrofit));
  }

}
