package app.di;

import my.setel.client.api.payments.PaymentOtpApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class PaymentOtpApiFactory implements c_2<PaymentOtpApi> {
  /**
   * Builds the PaymentOtpApi from the given Retrofit, using the module passed in.
   */
  public static PaymentOtpApi providePaymentOtpApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.providePaymentOtpApi(retrofit));
  }

}
