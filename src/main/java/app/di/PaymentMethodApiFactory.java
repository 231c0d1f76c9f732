package app.di;

import my.setel.client.api.payments.PaymentMethodApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentMethodApiFactory implements Factory<PaymentMethodApi> {
  /**
   * Builds the PaymentMethodApi from the given Retrofit, using the module passed in.
   */
  public static PaymentMethodApi providePaymentMethodApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentMethodApi(retrofit));
  }

}
