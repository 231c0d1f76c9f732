/*
 * Supplies Dagger with a GoalsService built from the rewards goals API.
 */
package app.network.providers;

import my.setel.client.api.rewards.GoalsApi;

import com.alsaria.zap.network.services.GoalsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalsServiceFactory implements Factory<GoalsService> {
  private final Provider<GoalsApi> goalsApiProvider;

  public GoalsServiceFactory(Provider<GoalsApi> goalsApiProvider) {
    this.goalsApiProvider = goalsApiProvider;
  }

  /**
   * Resolves the API lazily on each call, then forwards it to createService.
   */
  @Override
  public GoalsService get() {
    return createService(goalsApiProvider.get());
  }

  /**
   * Each call yields a separate service instance.
   */
  public static GoalsService createService(GoalsApi goalsApi) {
    GoalsService service = new GoalsService(goalsApi);
    return service;
  }
}
