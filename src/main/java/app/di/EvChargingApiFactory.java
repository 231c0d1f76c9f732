/*
 * Supplies an EvChargingApi through NetworkModule2.provideEvChargingApi, feeding it a Retrofit
 * read from the injected provider.
 */
package app.di;

import my.setel.client.api.ev_charging.EvChargingApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EvChargingApiFactory implements Factory<EvChargingApi> {
  private final NetworkModule2 module;
  /**
   * Looked up on every get(); this factory holds no Retrofit itself.
   */
  private final Provider<Retrofit> retrofitProvider;

  public EvChargingApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EvChargingApi get() {
    return provideEvChargingApi(module, retrofitProvider.get());
  }

  public static EvChargingApi provideEvChargingApi(NetworkModule2 module, Retrofit retrofit) {
    // A null from the module raises NullPointerException rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideEvChargingApi(retrofit));
  }

}
