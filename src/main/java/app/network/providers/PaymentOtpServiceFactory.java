/*
 * Supplies Dagger with a PaymentOtpService wrapping the payment OTP API.
 */
package app.network.providers;

import my.setel.client.api.payments.PaymentOtpApi;

import com.alsaria.zap.network.services.PaymentOtpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentOtpServiceFactory implements Factory<PaymentOtpService> {
  private final Provider<PaymentOtpApi> paymentOtpApiProvider;

  public PaymentOtpServiceFactory(Provider<PaymentOtpApi> paymentOtpApiProvider) {
    this.paymentOtpApiProvider = paymentOtpApiProvider;
  }

  /**
   * Resolves the API when an instance is requested and delegates construction to the static
   * builder.
   */
  @Override
  public PaymentOtpService get() {
    return createService(paymentOtpApiProvider.get());
  }

  /**
   * Returns a fresh PaymentOtpService on every call.
   */
  public static PaymentOtpService createService(PaymentOtpApi paymentOtpApi) {
    PaymentOtpService service = new PaymentOtpService(paymentOtpApi);
    return service;
  }
}
