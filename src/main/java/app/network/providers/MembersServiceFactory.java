/*
 * Gives Dagger a RafPerformanceRepository built from the rewards members API. That API is the
 * repository's only dependency.
 */
package app.network.providers;

import my.setel.client.api.rewards.MembersApi;

import com.alsaria.zap.network.services.RafPerformanceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembersServiceFactory implements Factory<RafPerformanceRepository> {
  private final Provider<MembersApi> membersApiProvider;

  public MembersServiceFactory(Provider<MembersApi> membersApiProvider) {
    this.membersApiProvider = membersApiProvider;
  }

  /**
   * Obtains the members API at call time and passes it to the static builder.
   */
  @Override
  public RafPerformanceRepository get() {
    return createService(membersApiProvider.get());
  }

  /**
   * Returns a new repository around the given API on each call.
   */
  public static RafPerformanceRepository createService(MembersApi membersApi) {
    RafPerformanceRepository service = new RafPerformanceRepository(membersApi);
    return service;
  }
}
