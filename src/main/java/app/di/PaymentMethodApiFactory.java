package app.di;

import my.setel.client.api.payments.PaymentMethodApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class PaymentMethodApiFactory implements c_2<PaymentMethodApi> {
  /**
   * Builds the PaymentMethodApi from the given Retrofit, using the module passed in.
   */
  public static PaymentMethodApi providePaymentMethodApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.providePaymentMethodApi(retrofit));
  }

}
