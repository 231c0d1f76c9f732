/*
 * Supplies an ExpiryWalletApi by handing a Retrofit from the injected provider to
 * NetworkModule2.provideExpiryWalletApi.
 */
package app.di;

import my.setel.client.api.payments.ExpiryWalletApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExpiryWalletApiFactory implements Factory<ExpiryWalletApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public ExpiryWalletApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExpiryWalletApi get() {
    // The provider is queried on each get(), so whether the same Retrofit is reused depends on its
    // binding.
    return provideExpiryWalletApi(module, retrofitProvider.get());
  }

  public static ExpiryWalletApi provideExpiryWalletApi(NetworkModule2 module, Retrofit retrofit) {
    // A null api from the module fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideExpiryWalletApi(retrofit));
  }

}
