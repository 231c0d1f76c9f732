/*
 * Builds a CreditCardService for Dagger from two payment APIs, the credit-cards API and the
 * scheme-card API. get() resolves both providers and hands them to createService, which does the
 * construction.
 */
package app.network.providers;

import my.setel.client.api.payments.CreditCardsApi;
import my.setel.client.api.payments.SchemeCardApi;

import com.alsaria.zap.network.services.CreditCardService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardsServiceFactory implements Factory<CreditCardService> {
  private final Provider<CreditCardsApi> creditCardsApiProvider;

  private final Provider<SchemeCardApi> schemeCardApiProvider;

  public CreditCardsServiceFactory(Provider<CreditCardsApi> creditCardsApiProvider,
      Provider<SchemeCardApi> schemeCardApiProvider) {
    this.creditCardsApiProvider = creditCardsApiProvider;
    this.schemeCardApiProvider = schemeCardApiProvider;
  }

  /**
   * The credit-cards API is resolved before the scheme-card API, matching createService's
   * parameter order. Each call yields a new service.
   */
  @Override
  public CreditCardService get() {
    return createService(creditCardsApiProvider.get(), schemeCardApiProvider.get());
  }

  /**
   * Both APIs go straight to the constructor in the order they arrive.
   */
  public static CreditCardService createService(CreditCardsApi creditCardsApi,
      SchemeCardApi schemeCardApi) {
    CreditCardService service = new CreditCardService(creditCardsApi, schemeCardApi);
    return service;
  }
}
