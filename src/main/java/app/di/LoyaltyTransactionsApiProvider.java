/*
 * Supplies the LoyaltyTransactionsApi binding from the stored NetworkModule2, built on the
 * Retrofit that retrofitProvider returns when get() runs.
 */
package app.di;

import my.setel.client.api.loyalty.LoyaltyTransactionsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoyaltyTransactionsApiProvider implements Factory<LoyaltyTransactionsApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public LoyaltyTransactionsApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoyaltyTransactionsApi get() {
    // The Retrofit is fetched fresh on each call, so which instance is used depends on how that
    // provider is bound.
    return provideLoyaltyTransactionsApi(module, retrofitProvider.get());
  }

  public static LoyaltyTransactionsApi provideLoyaltyTransactionsApi(NetworkModule2 module,
      Retrofit retrofit) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLoyaltyTransactionsApi(retrofit));
  }
}
