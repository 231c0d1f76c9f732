/*
 * Supplies a DealsApi through NetworkModule2.provideDealsApi, using a Retrofit read from the
 * provider each time get() runs.
 */
package app.di;

import my.setel.client.api.deals.DealsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DealsApiFactory implements Factory<DealsApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public DealsApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DealsApi get() {
    return provideDealsApi(module, retrofitProvider.get());
  }

  /**
   * Being static, it can be called without a factory instance; a null module result raises
   * NullPointerException.
   */
  public static DealsApi provideDealsApi(NetworkModule2 module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideDealsApi(retrofit));
  }

}
