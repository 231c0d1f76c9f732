package app.di;

import my.setel.client.api.rewards.GoalsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * GoalsApi is created on retrofitA1, so it uses the same base address as the rewards transactions
 * service.
 */
public final class GoalsApiProvider implements Factory<GoalsApi> {
  public static GoalsApi provideGoalsApi(NetworkModule2 instance, Retrofit retrofitA1) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoalsApi(retrofitA1));
  }
}
