package app.di;

import my.setel.client.api.payments.PaymentDunningApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class PaymentDunningApiFactory implements c_2<PaymentDunningApi> {
  /**
   * Builds the PaymentDunningApi from the given Retrofit, using the module passed in.
   */
  public static PaymentDunningApi providePaymentDunningApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.providePaymentDunningApi(retrofit));
  }

}
