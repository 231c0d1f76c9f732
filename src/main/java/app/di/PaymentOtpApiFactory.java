/*
 * Supplies a PaymentOtpApi via NetworkModule2.providesPaymentOtpApi, given a Retrofit from the
 * injected provider.
 */
package app.di;

import my.setel.client.api.payments.PaymentOtpApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentOtpApiFactory implements Factory<PaymentOtpApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public PaymentOtpApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentOtpApi get() {
    // Each call reads the provider afresh and keeps no result.
    return providePaymentOtpApi(module, retrofitProvider.get());
  }

  public static PaymentOtpApi providePaymentOtpApi(NetworkModule2 module, Retrofit retrofit) {
    // The module method is providesPaymentOtpApi, with an s; a null return raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesPaymentOtpApi(retrofit));
  }

}
