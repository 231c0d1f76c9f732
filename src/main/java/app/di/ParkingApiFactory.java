/*
 * Supplies a ParkingApi through NetworkModule2.providesParkingApi, with a Retrofit taken from the
 * injected provider.
 */
package app.di;

import my.setel.client.api.parking.ParkingApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ParkingApiFactory implements Factory<ParkingApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public ParkingApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ParkingApi get() {
    // Each get() reads the provider and calls the module again.
    return provideParkingApi(module, retrofitProvider.get());
  }

  public static ParkingApi provideParkingApi(NetworkModule2 module, Retrofit retrofit) {
    // The module method is providesParkingApi, spelled with an s, unlike provideParkingApi here; a
    // null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesParkingApi(retrofit));
  }

}
