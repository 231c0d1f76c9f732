package app.di;

import my.setel.client.api.payments.PaymentTransactionsApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class PaymentTransactionsApiFactory implements c_2<PaymentTransactionsApi> {
  /**
   * Builds the PaymentTransactionsApi from the given Retrofit, using the module passed in; nothing
   * is cached here.
   */
  public static PaymentTransactionsApi providePaymentTransactionsApi(ApiModule module,
      Retrofit retrofit) {
    return f_2.e(module.providePaymentTransactionsApi(retrofit));
  }

}
