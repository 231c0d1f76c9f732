package app.di;

import my.setel.client.api.payments.PaymentOtpApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentOtpApiFactory implements Factory<PaymentOtpApi> {
  /**
   * Builds the PaymentOtpApi from the given Retrofit, using the module passed in.
   */
  public static PaymentOtpApi providePaymentOtpApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentOtpApi(retrofit));
  }

}
