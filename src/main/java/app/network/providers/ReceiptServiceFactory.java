/*
 * Supplies Dagger with a ReceiptService built from the receipt payments API.
 */
package app.network.providers;

import my.setel.client.api.payments.ReceiptApi;

import com.alsaria.zap.network.services.ReceiptService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptServiceFactory implements Factory<ReceiptService> {
  private final Provider<ReceiptApi> receiptApiProvider;

  public ReceiptServiceFactory(Provider<ReceiptApi> receiptApiProvider) {
    this.receiptApiProvider = receiptApiProvider;
  }

  /**
   * Resolves the API at call time and hands it to createService, so there is one construction
   * path.
   */
  @Override
  public ReceiptService get() {
    return createService(receiptApiProvider.get());
  }

  /**
   * Returns a newly built ReceiptService every time.
   */
  public static ReceiptService createService(ReceiptApi receiptApi) {
    ReceiptService service = new ReceiptService(receiptApi);
    return service;
  }
}
