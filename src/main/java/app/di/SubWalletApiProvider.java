package app.di;

import my.setel.client.api.payments.SubWalletApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the SubWalletApi from the given Retrofit; a null result from the module throws instead of
 * propagating.
 */
public final class SubWalletApiProvider implements Factory<SubWalletApi> {
  public static SubWalletApi provideSubWalletApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideSubWalletApi(retrofit));
  }
}
