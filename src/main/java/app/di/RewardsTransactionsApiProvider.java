package app.di;

import my.setel.client.api.rewards.RewardsTransactionsApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * RewardsTransactionsApi is created on retrofitA1; moving it to another Retrofit changes the host
 * it calls.
 */
public final class RewardsTransactionsApiProvider implements c_2<RewardsTransactionsApi> {
  public static RewardsTransactionsApi provideRewardsTransactionsApi(NetworkModule2 instance,
      Retrofit retrofitA1) {
    return f_2.e(instance.provideRewardsTransactionsApi(retrofitA1));
  }
}
