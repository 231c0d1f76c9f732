package app.di;

import my.setel.client.api.parking.StreetParkingApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * StreetParkingApi uses retrofitK1, so it shares a base address with SmartpayApi.
 */
public final class StreetParkingApiProvider implements Factory<StreetParkingApi> {
  public static StreetParkingApi provideStreetParkingApi(NetworkModule2 instance,
      Retrofit retrofitK1) {
    return Preconditions.checkNotNullFromProvides(instance.provideStreetParkingApi(retrofitK1));
  }
}
