/*
 * Dagger factory for AutoAssistanceApi that resolves a Retrofit through retrofitI1Provider and
 * lets NetworkModule2.provideAutoAssistanceApi build the client from it.
 */
package app.di;

import my.setel.client.api.autoassistance.AutoAssistanceApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoAssistanceApiProvider implements Factory<AutoAssistanceApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitI1Provider;

  public AutoAssistanceApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitI1Provider) {
    this.instance = instance;
    this.retrofitI1Provider = retrofitI1Provider;
  }

  @Override
  public AutoAssistanceApi get() {
    // The Retrofit is fetched on each call; no AutoAssistanceApi is kept between calls.
    return provideAutoAssistanceApi(instance, retrofitI1Provider.get());
  }

  public static AutoAssistanceApi provideAutoAssistanceApi(NetworkModule2 instance,
      Retrofit retrofitI1) {
    // The module's result is checked for null, which raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAutoAssistanceApi(retrofitI1));
  }
}
