/*
 * Supplies an EWalletsApi built by NetworkModule2.provideEWalletsApi from a Retrofit taken from
 * the injected provider.
 */
package app.di;

import my.setel.client.api.payments.EWalletsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EWalletsApiFactory implements Factory<EWalletsApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public EWalletsApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EWalletsApi get() {
    // Each get() reads the provider and calls the module again, with no caching in this class.
    return provideEWalletsApi(module, retrofitProvider.get());
  }

  public static EWalletsApi provideEWalletsApi(NetworkModule2 module, Retrofit retrofit) {
    // A null result fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideEWalletsApi(retrofit));
  }

}
