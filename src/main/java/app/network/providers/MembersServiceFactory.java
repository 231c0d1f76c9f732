package app.network.providers;

import my.setel.client.api.rewards.MembersApi;

import com.alsaria.zap.network.services.RafPerformanceRepository;

import dagger.internal.Factory;

/**
 * Builds a RafPerformanceRepository from the members API.
 */
public final class MembersServiceFactory implements Factory<RafPerformanceRepository> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static RafPerformanceRepository createService(MembersApi membersApi) {
    RafPerformanceRepository service = new RafPerformanceRepository(membersApi);
    return service;
  }
}
