package app.di;

import my.setel.client.api.payments.ExpiryWalletApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpiryWalletApiFactory implements Factory<ExpiryWalletApi> {
  /**
   * Builds the ExpiryWalletApi from the given Retrofit, using the module passed in.
   */
  public static ExpiryWalletApi provideExpiryWalletApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideExpiryWalletApi(retrofit));
  }

}
