package app.di;

import my.setel.client.api.rewards.RewardsTransactionsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * RewardsTransactionsApi is created on retrofitA1; moving it to another Retrofit changes the host
 * it calls.
 */
public final class RewardsTransactionsApiProvider implements Factory<RewardsTransactionsApi> {
  public static RewardsTransactionsApi provideRewardsTransactionsApi(NetworkModule2 instance,
      Retrofit retrofitA1) {
    return Preconditions.checkNotNullFromProvides(instance.provideRewardsTransactionsApi(retrofitA1));
  }
}
