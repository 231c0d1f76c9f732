package app.network.providers;

import my.setel.client.api.payments.ReceiptApi;

import com.alsaria.zap.network.services.ReceiptService;

import dagger.internal.Factory;

/**
 * Builds a ReceiptService from the receipt API.
 */
public final class ReceiptServiceFactory implements Factory<ReceiptService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static ReceiptService createService(ReceiptApi receiptApi) {
    ReceiptService service = new ReceiptService(receiptApi);
    return service;
  }
}
