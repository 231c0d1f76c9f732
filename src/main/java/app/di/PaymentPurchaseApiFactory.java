/*
 * Supplies a PaymentPurchaseApi created by NetworkModule2.providePaymentPurchaseApi from a
 * Retrofit taken from the injected provider.
 */
package app.di;

import my.setel.client.api.payments.PaymentPurchaseApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentPurchaseApiFactory implements Factory<PaymentPurchaseApi> {
  private final NetworkModule2 module;
  /**
   * A provider rather than a Retrofit, so nothing is obtained until get() runs, and it is read
   * again on every call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PaymentPurchaseApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentPurchaseApi get() {
    return providePaymentPurchaseApi(module, retrofitProvider.get());
  }

  public static PaymentPurchaseApi providePaymentPurchaseApi(NetworkModule2 module, Retrofit retrofit) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePaymentPurchaseApi(retrofit));
  }

}
