/*
 * Dagger factory for StreetParkingApi that passes a Retrofit from retrofitK1Provider to the module
 * method providesStreetParkingApi on the stored NetworkModule2.
 */
package app.di;

import my.setel.client.api.parking.StreetParkingApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StreetParkingApiProvider implements Factory<StreetParkingApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitK1Provider;

  public StreetParkingApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitK1Provider) {
    this.instance = instance;
    this.retrofitK1Provider = retrofitK1Provider;
  }

  @Override
  public StreetParkingApi get() {
    // Resolves the Retrofit on each call; nothing is cached by this class.
    return provideStreetParkingApi(instance, retrofitK1Provider.get());
  }

  public static StreetParkingApi provideStreetParkingApi(NetworkModule2 instance,
      Retrofit retrofitK1) {
    // The module method is providesStreetParkingApi, spelled with provides; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesStreetParkingApi(retrofitK1));
  }
}
