package app.di;

import my.setel.client.api.rewards.GoalsApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * GoalsApi is created on retrofitA1, so it uses the same base address as the rewards transactions
 * service.
 */
public final class GoalsApiProvider implements c_2<GoalsApi> {
  public static GoalsApi provideGoalsApi(NetworkModule2 instance, Retrofit retrofitA1) {
    return f_2.e(instance.provideGoalsApi(retrofitA1));
  }
}
