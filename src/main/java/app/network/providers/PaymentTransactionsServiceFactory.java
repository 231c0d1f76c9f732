/*
 * Supplies Dagger with a PaymentTransactionService built from the payment-transactions API. That
 * same API type also feeds the parking service factory.
 */
package app.network.providers;

import my.setel.client.api.payments.PaymentTransactionsApi;

import com.alsaria.zap.network.services.PaymentTransactionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentTransactionsServiceFactory implements Factory<PaymentTransactionService> {
  private final Provider<PaymentTransactionsApi> paymentTransactionsApiProvider;

  public PaymentTransactionsServiceFactory(
      Provider<PaymentTransactionsApi> paymentTransactionsApiProvider) {
    this.paymentTransactionsApiProvider = paymentTransactionsApiProvider;
  }

  /**
   * Resolves the API at call time and delegates construction, so this factory holds no service
   * instance.
   */
  @Override
  public PaymentTransactionService get() {
    return createService(paymentTransactionsApiProvider.get());
  }

  /**
   * Static builder that constructs a new PaymentTransactionService each time it is invoked.
   */
  public static PaymentTransactionService createService(
      PaymentTransactionsApi paymentTransactionsApi) {
    PaymentTransactionService service = new PaymentTransactionService(paymentTransactionsApi);
    return service;
  }
}
