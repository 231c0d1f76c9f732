/*
 * Builds a ReceiptRepository for Dagger from four payment APIs: e-wallets, checkout, transactions
 * and the order API. get() resolves every provider and passes the results to createService.
 * Callers that already hold the four APIs can call createService directly and skip the providers.
 * The factory keeps no state beyond its four provider references.
 */
package app.network.providers;

import my.setel.client.api.payments.CheckoutApi;
import my.setel.client.api.payments.EWalletsApi;
import my.setel.client.api.payments.InvencoOrderApi;
import my.setel.client.api.payments.TransactionsApi;

import com.alsaria.zap.network.services.ReceiptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutServiceFactory implements Factory<ReceiptRepository> {
  /**
   * The four providers are stored in the same order that createService declares its parameters.
   * Keeping that order makes get() easy to check against the constructor.
   */
  private final Provider<EWalletsApi> eWalletsApiProvider;

  private final Provider<CheckoutApi> checkoutApiProvider;

  private final Provider<TransactionsApi> transactionsApiProvider;

  private final Provider<InvencoOrderApi> invencoOrderApiProvider;

  public CheckoutServiceFactory(Provider<EWalletsApi> eWalletsApiProvider,
      Provider<CheckoutApi> checkoutApiProvider, Provider<TransactionsApi> transactionsApiProvider,
      Provider<InvencoOrderApi> invencoOrderApiProvider) {
    this.eWalletsApiProvider = eWalletsApiProvider;
    this.checkoutApiProvider = checkoutApiProvider;
    this.transactionsApiProvider = transactionsApiProvider;
    this.invencoOrderApiProvider = invencoOrderApiProvider;
  }

  /**
   * Each provider is queried once per call, in parameter order, and a new repository is built
   * every time. Reuse of instances is not handled in this class.
   */
  @Override
  public ReceiptRepository get() {
    return createService(eWalletsApiProvider.get(), checkoutApiProvider.get(),
        transactionsApiProvider.get(), invencoOrderApiProvider.get());
  }

  /**
   * Passes the four APIs through unchanged, and in the same order, to the ReceiptRepository
   * constructor.
   */
  public static ReceiptRepository createService(EWalletsApi eWalletsApi, CheckoutApi checkoutApi,
      TransactionsApi transactionsApi, InvencoOrderApi invencoOrderApi) {
    ReceiptRepository service = new ReceiptRepository(eWalletsApi, checkoutApi, transactionsApi, invencoOrderApi);
    return service;
  }
}
