package app.di;

import my.setel.client.api.stations.StationsApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * StationsApi is created on retrofitA4, together with SchemeCardApi and IPay88Api.
 */
public final class StationsApiProvider implements c_2<StationsApi> {
  public static StationsApi provideStationsApi(NetworkModule2 instance, Retrofit retrofitA4) {
    return f_2.e(instance.provideStationsApi(retrofitA4));
  }
}
