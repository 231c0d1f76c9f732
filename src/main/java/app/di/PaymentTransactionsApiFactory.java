package app.di;

import my.setel.client.api.payments.PaymentTransactionsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentTransactionsApiFactory implements Factory<PaymentTransactionsApi> {
  /**
   * Builds the PaymentTransactionsApi from the given Retrofit, using the module passed in; nothing
   * is cached here.
   */
  public static PaymentTransactionsApi providePaymentTransactionsApi(ApiModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentTransactionsApi(retrofit));
  }

}
