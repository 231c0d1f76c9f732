/*
 * Gives Dagger a RewardsTransactionsService built from the rewards-transactions API, which is its
 * single dependency.
 */
package app.network.providers;

import my.setel.client.api.rewards.RewardsTransactionsApi;

import com.alsaria.zap.network.services.RewardsTransactionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsTransactionsServiceFactory implements Factory<RewardsTransactionsService> {
  private final Provider<RewardsTransactionsApi> rewardsTransactionsApiProvider;

  public RewardsTransactionsServiceFactory(
      Provider<RewardsTransactionsApi> rewardsTransactionsApiProvider) {
    this.rewardsTransactionsApiProvider = rewardsTransactionsApiProvider;
  }

  /**
   * Pulls the API from the provider only when a service is requested, then forwards it to the
   * static builder.
   */
  @Override
  public RewardsTransactionsService get() {
    return createService(rewardsTransactionsApiProvider.get());
  }

  /**
   * Static so callers without a factory can build the service, and each call yields a new
   * instance.
   */
  public static RewardsTransactionsService createService(
      RewardsTransactionsApi rewardsTransactionsApi) {
    RewardsTransactionsService service = new RewardsTransactionsService(rewardsTransactionsApi);
    return service;
  }
}
