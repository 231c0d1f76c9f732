package app.di;

import my.setel.client.api.parking.StreetParkingApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * StreetParkingApi uses retrofitK1, so it shares a base address with SmartpayApi.
 */
public final class StreetParkingApiProvider implements c_2<StreetParkingApi> {
  public static StreetParkingApi provideStreetParkingApi(NetworkModule2 instance,
      Retrofit retrofitK1) {
    return f_2.e(instance.provideStreetParkingApi(retrofitK1));
  }
}
