/*
 * Supplies a WalletsApi by passing the provider's Retrofit to NetworkModule2.provideWalletsApi.
 */
package app.di;

import my.setel.client.api.payments.WalletsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WalletsApiFactory implements Factory<WalletsApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public WalletsApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletsApi get() {
    // Every call reads the provider afresh and keeps no api, so reuse depends on the provider and
    // the module.
    return provideWalletsApi(module, retrofitProvider.get());
  }

  public static WalletsApi provideWalletsApi(NetworkModule2 module, Retrofit retrofit) {
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideWalletsApi(retrofit));
  }

}
