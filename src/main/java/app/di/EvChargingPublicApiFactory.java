/*
 * Supplies an EvChargingPublicApi by passing the provider's Retrofit to
 * NetworkModule2.provideEvChargingPublicApi; EvChargingApiFactory takes the same path for
 * EvChargingApi.
 */
package app.di;

import my.setel.client.api.ev_charging.EvChargingPublicApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EvChargingPublicApiFactory implements Factory<EvChargingPublicApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public EvChargingPublicApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EvChargingPublicApi get() {
    // Every call reads the provider afresh, and nothing is cached in this class.
    return provideEvChargingPublicApi(module, retrofitProvider.get());
  }

  public static EvChargingPublicApi provideEvChargingPublicApi(NetworkModule2 module,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideEvChargingPublicApi(retrofit));
  }

}
