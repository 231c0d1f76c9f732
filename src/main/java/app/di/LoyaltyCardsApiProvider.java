package app.di;

import my.setel.client.api.loyalty.LoyaltyCardsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the LoyaltyCardsApi from the given Retrofit, so its base URL comes from that Retrofit
 * instance.
 */
public final class LoyaltyCardsApiProvider implements Factory<LoyaltyCardsApi> {
  public static LoyaltyCardsApi provideLoyaltyCardsApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideLoyaltyCardsApi(retrofit));
  }
}
