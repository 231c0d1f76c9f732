/*
 * Supplies a CreditCardsApi created by NetworkModule2.provideCreditCardsApi from a Retrofit
 * obtained through the injected provider.
 */
package app.di;

import my.setel.client.api.payments.CreditCardsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CreditCardsApiFactory implements Factory<CreditCardsApi> {
  /**
   * The same module object serves every get() call, and only the Retrofit is looked up per call.
   */
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public CreditCardsApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CreditCardsApi get() {
    return provideCreditCardsApi(module, retrofitProvider.get());
  }

  public static CreditCardsApi provideCreditCardsApi(NetworkModule2 module, Retrofit retrofit) {
    // Fails with a NullPointerException if the module returns null, so get() never hands out a
    // null api.
    return Preconditions.checkNotNullFromProvides(module.provideCreditCardsApi(retrofit));
  }

}
