/*
 * Supplies the LoyaltyCardsApi binding by passing the Retrofit from retrofitProvider to
 * provideLoyaltyCardsApi on the stored NetworkModule2.
 */
package app.di;

import my.setel.client.api.loyalty.LoyaltyCardsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoyaltyCardsApiProvider implements Factory<LoyaltyCardsApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public LoyaltyCardsApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoyaltyCardsApi get() {
    return provideLoyaltyCardsApi(module, retrofitProvider.get());
  }

  public static LoyaltyCardsApi provideLoyaltyCardsApi(NetworkModule2 module, Retrofit retrofit) {
    // checkNotNullFromProvides makes a null module result fail with a NullPointerException instead
    // of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideLoyaltyCardsApi(retrofit));
  }
}
