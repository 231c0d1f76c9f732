package app.di;

import my.setel.client.api.stations.StationsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * StationsApi is created on retrofitA4, together with SchemeCardApi and IPay88Api.
 */
public final class StationsApiProvider implements Factory<StationsApi> {
  public static StationsApi provideStationsApi(NetworkModule2 instance, Retrofit retrofitA4) {
    return Preconditions.checkNotNullFromProvides(instance.provideStationsApi(retrofitA4));
  }
}
