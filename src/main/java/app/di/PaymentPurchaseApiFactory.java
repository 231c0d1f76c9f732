package app.di;

import my.setel.client.api.payments.PaymentPurchaseApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class PaymentPurchaseApiFactory implements c_2<PaymentPurchaseApi> {
  /**
   * Builds the PaymentPurchaseApi from the given Retrofit, using the module passed in.
   */
  public static PaymentPurchaseApi providePaymentPurchaseApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.providePaymentPurchaseApi(retrofit));
  }

}
