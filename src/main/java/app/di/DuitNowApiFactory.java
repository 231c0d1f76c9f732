/*
 * Supplies a DuitNowApi from NetworkModule2.provideDuitNowApi and a Retrofit read from the
 * injected provider.
 */
package app.di;

import my.setel.client.api.payments.DuitNowApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DuitNowApiFactory implements Factory<DuitNowApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public DuitNowApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DuitNowApi get() {
    // Nothing is cached here: every get() reads the provider and calls the module again.
    return provideDuitNowApi(module, retrofitProvider.get());
  }

  public static DuitNowApi provideDuitNowApi(NetworkModule2 module, Retrofit retrofit) {
    // A null from the module ends in NullPointerException before it can reach a caller.
    return Preconditions.checkNotNullFromProvides(module.provideDuitNowApi(retrofit));
  }

}
