/*
 * Supplies Dagger with a DunningService built from the payment-dunning API, its only dependency.
 */
package app.network.providers;

import my.setel.client.api.payments.PaymentDunningApi;

import com.alsaria.zap.network.services.DunningService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentDunningServiceFactory implements Factory<DunningService> {
  private final Provider<PaymentDunningApi> paymentDunningApiProvider;

  public PaymentDunningServiceFactory(Provider<PaymentDunningApi> paymentDunningApiProvider) {
    this.paymentDunningApiProvider = paymentDunningApiProvider;
  }

  /**
   * Resolves the API lazily on each call and routes construction through createService.
   */
  @Override
  public DunningService get() {
    return createService(paymentDunningApiProvider.get());
  }

  /**
   * Static builder that returns a new DunningService every time it is called.
   */
  public static DunningService createService(PaymentDunningApi paymentDunningApi) {
    DunningService service = new DunningService(paymentDunningApi);
    return service;
  }
}
