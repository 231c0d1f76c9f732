/*
 * Dagger factory for RewardsTransactionsApi: a Retrofit from retrofitA1Provider is handed to
 * NetworkModule2.provideRewardsTransactionsApi, whose result get() returns.
 */
package app.di;

import my.setel.client.api.rewards.RewardsTransactionsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RewardsTransactionsApiProvider implements Factory<RewardsTransactionsApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitA1Provider;

  public RewardsTransactionsApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitA1Provider) {
    this.instance = instance;
    this.retrofitA1Provider = retrofitA1Provider;
  }

  @Override
  public RewardsTransactionsApi get() {
    // The Retrofit is resolved on each call, so this class reuses nothing between calls.
    return provideRewardsTransactionsApi(instance, retrofitA1Provider.get());
  }

  public static RewardsTransactionsApi provideRewardsTransactionsApi(NetworkModule2 instance,
      Retrofit retrofitA1) {
    // Static, callable without a factory instance; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRewardsTransactionsApi(retrofitA1));
  }
}
