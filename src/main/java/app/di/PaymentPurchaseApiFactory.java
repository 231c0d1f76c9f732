package app.di;

import my.setel.client.api.payments.PaymentPurchaseApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentPurchaseApiFactory implements Factory<PaymentPurchaseApi> {
  /**
   * Builds the PaymentPurchaseApi from the given Retrofit, using the module passed in.
   */
  public static PaymentPurchaseApi providePaymentPurchaseApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentPurchaseApi(retrofit));
  }

}
