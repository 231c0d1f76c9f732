/*
 * Supplies the SubWalletApi binding by passing the Retrofit from retrofitProvider to
 * provideSubWalletApi on the stored NetworkModule2.
 */
package app.di;

import my.setel.client.api.payments.SubWalletApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubWalletApiProvider implements Factory<SubWalletApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public SubWalletApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubWalletApi get() {
    return provideSubWalletApi(module, retrofitProvider.get());
  }

  public static SubWalletApi provideSubWalletApi(NetworkModule2 module, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // is never injected.
    return Preconditions.checkNotNullFromProvides(module.provideSubWalletApi(retrofit));
  }
}
