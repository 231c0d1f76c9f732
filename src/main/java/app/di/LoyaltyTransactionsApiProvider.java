package app.di;

import my.setel.client.api.loyalty.LoyaltyTransactionsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the LoyaltyTransactionsApi from the given Retrofit; a null from the module fails here
 * rather than later.
 */
public final class LoyaltyTransactionsApiProvider implements Factory<LoyaltyTransactionsApi> {
  public static LoyaltyTransactionsApi provideLoyaltyTransactionsApi(ApiModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideLoyaltyTransactionsApi(retrofit));
  }
}
