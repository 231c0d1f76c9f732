/*
 * Builds a DuitNowService for Dagger from two payments APIs, the payment-purchase API and the
 * DuitNow API. get() resolves both providers and passes them to createService in constructor
 * order.
 */
package app.network.providers;

import my.setel.client.api.payments.DuitNowApi;
import my.setel.client.api.payments.PaymentPurchaseApi;

import com.alsaria.zap.network.services.DuitNowService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPurchaseServiceFactory implements Factory<DuitNowService> {
  private final Provider<PaymentPurchaseApi> paymentPurchaseApiProvider;

  /**
   * Feeds the second constructor argument. The purchase API provider above feeds the first.
   */
  private final Provider<DuitNowApi> duitNowApiProvider;

  public PaymentPurchaseServiceFactory(Provider<PaymentPurchaseApi> paymentPurchaseApiProvider,
      Provider<DuitNowApi> duitNowApiProvider) {
    this.paymentPurchaseApiProvider = paymentPurchaseApiProvider;
    this.duitNowApiProvider = duitNowApiProvider;
  }

  /**
   * The purchase API is fetched before the DuitNow API, and a new service is constructed on each
   * call.
   */
  @Override
  public DuitNowService get() {
    return createService(paymentPurchaseApiProvider.get(), duitNowApiProvider.get());
  }

  /**
   * Both APIs go unchanged to the DuitNowService constructor in the order they are received.
   */
  public static DuitNowService createService(PaymentPurchaseApi paymentPurchaseApi,
      DuitNowApi duitNowApi) {
    DuitNowService service = new DuitNowService(paymentPurchaseApi, duitNowApi);
    return service;
  }
}
