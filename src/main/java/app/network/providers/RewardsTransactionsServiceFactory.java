package app.network.providers;

import my.setel.client.api.rewards.RewardsTransactionsApi;

import com.alsaria.zap.network.services.RewardsTransactionsService;

import dagger.internal.Factory;

/**
 * Builds a RewardsTransactionsService from the rewards transactions API.
 */
public final class RewardsTransactionsServiceFactory implements Factory<RewardsTransactionsService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static RewardsTransactionsService createService(
      RewardsTransactionsApi rewardsTransactionsApi) {
    RewardsTransactionsService service = new RewardsTransactionsService(rewardsTransactionsApi);
    return service;
  }
}
