package app.di;

import my.setel.client.api.payments.ExpiryWalletApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class ExpiryWalletApiFactory implements c_2<ExpiryWalletApi> {
  /**
   * Builds the ExpiryWalletApi from the given Retrofit, using the module passed in.
   */
  public static ExpiryWalletApi provideExpiryWalletApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.provideExpiryWalletApi(retrofit));
  }

}
