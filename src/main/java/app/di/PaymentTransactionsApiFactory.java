/*
 * Supplies a PaymentTransactionsApi by handing the provider's Retrofit to
 * NetworkModule2.providePaymentTransactionsApi.
 */
package app.di;

import my.setel.client.api.payments.PaymentTransactionsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentTransactionsApiFactory implements Factory<PaymentTransactionsApi> {
  private final NetworkModule2 module;
  /**
   * Read on each get(); this factory stores no Retrofit or api of its own.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PaymentTransactionsApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentTransactionsApi get() {
    return providePaymentTransactionsApi(module, retrofitProvider.get());
  }

  public static PaymentTransactionsApi providePaymentTransactionsApi(NetworkModule2 module,
      Retrofit retrofit) {
    // Checks the module's result: a null api raises NullPointerException before it can reach an
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.providePaymentTransactionsApi(retrofit));
  }

}
