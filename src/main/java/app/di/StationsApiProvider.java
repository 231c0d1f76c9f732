/*
 * Dagger factory for StationsApi that asks retrofitA4Provider for a Retrofit and returns
 * NetworkModule2.provideStationsApi applied to it.
 */
package app.di;

import my.setel.client.api.stations.StationsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StationsApiProvider implements Factory<StationsApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitA4Provider;

  public StationsApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitA4Provider) {
    this.instance = instance;
    this.retrofitA4Provider = retrofitA4Provider;
  }

  @Override
  public StationsApi get() {
    // Resolved per call, so a later get() goes through the module again.
    return provideStationsApi(instance, retrofitA4Provider.get());
  }

  public static StationsApi provideStationsApi(NetworkModule2 instance, Retrofit retrofitA4) {
    // Static, callable without a factory instance; null raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStationsApi(retrofitA4));
  }
}
