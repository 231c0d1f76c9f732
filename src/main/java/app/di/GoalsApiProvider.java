/*
 * Dagger factory for GoalsApi, built by NetworkModule2.provideGoalsApi from a Retrofit that
 * retrofitA1Provider supplies.
 */
package app.di;

import my.setel.client.api.rewards.GoalsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GoalsApiProvider implements Factory<GoalsApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitA1Provider;

  public GoalsApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitA1Provider) {
    this.instance = instance;
    this.retrofitA1Provider = retrofitA1Provider;
  }

  @Override
  public GoalsApi get() {
    // Fetches the Retrofit on each call; no GoalsApi is kept between calls.
    return provideGoalsApi(instance, retrofitA1Provider.get());
  }

  public static GoalsApi provideGoalsApi(NetworkModule2 instance, Retrofit retrofitA1) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGoalsApi(retrofitA1));
  }
}
