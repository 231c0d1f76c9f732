package app.di;

import my.setel.client.api.payments.PaymentDunningApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentDunningApiFactory implements Factory<PaymentDunningApi> {
  /**
   * Builds the PaymentDunningApi from the given Retrofit, using the module passed in.
   */
  public static PaymentDunningApi providePaymentDunningApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentDunningApi(retrofit));
  }

}
