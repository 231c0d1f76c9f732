/*
 * Gives Dagger a PaymentMethodService built around the payment-method API, which is the single
 * dependency.
 */
package app.network.providers;

import my.setel.client.api.payments.PaymentMethodApi;

import com.alsaria.zap.network.services.PaymentMethodService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodServiceFactory implements Factory<PaymentMethodService> {
  private final Provider<PaymentMethodApi> paymentMethodApiProvider;

  public PaymentMethodServiceFactory(Provider<PaymentMethodApi> paymentMethodApiProvider) {
    this.paymentMethodApiProvider = paymentMethodApiProvider;
  }

  /**
   * Looks up the API at request time and passes it on, so the injected and manual paths produce
   * identical services.
   */
  @Override
  public PaymentMethodService get() {
    return createService(paymentMethodApiProvider.get());
  }

  /**
   * Each invocation constructs a separate service object.
   */
  public static PaymentMethodService createService(PaymentMethodApi paymentMethodApi) {
    PaymentMethodService service = new PaymentMethodService(paymentMethodApi);
    return service;
  }
}
