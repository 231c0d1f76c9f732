/*
 * Builds a LoyaltyRepository for Dagger from two loyalty APIs, one for cards and one for
 * transactions. get() resolves both providers in parameter order and passes them to createService.
 */
package app.network.providers;

import my.setel.client.api.loyalty.LoyaltyCardsApi;
import my.setel.client.api.loyalty.LoyaltyTransactionsApi;

import com.alsaria.zap.network.services.LoyaltyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyServiceFactory implements Factory<LoyaltyRepository> {
  private final Provider<LoyaltyCardsApi> cardsApiProvider;

  private final Provider<LoyaltyTransactionsApi> transactionsApiProvider;

  public LoyaltyServiceFactory(Provider<LoyaltyCardsApi> cardsApiProvider,
      Provider<LoyaltyTransactionsApi> transactionsApiProvider) {
    this.cardsApiProvider = cardsApiProvider;
    this.transactionsApiProvider = transactionsApiProvider;
  }

  /**
   * The cards API is fetched before the transactions API. A new repository results on each call.
   */
  @Override
  public LoyaltyRepository get() {
    return createService(cardsApiProvider.get(), transactionsApiProvider.get());
  }

  /**
   * Unlike most sibling factories, this one returns the constructed repository directly with no
   * local variable. The result is the same.
   */
  public static LoyaltyRepository createService(LoyaltyCardsApi cardsApi,
      LoyaltyTransactionsApi transactionsApi) {
    return new LoyaltyRepository(cardsApi, transactionsApi);
  }
}
