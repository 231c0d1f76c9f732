/*
 * Creates a BlacklistService for Dagger around the blacklist API, its only dependency.
 */
package app.network.providers;

import my.setel.client.api.blacklist.BlacklistApi;

import com.alsaria.zap.network.services.BlacklistService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlacklistServiceFactory implements Factory<BlacklistService> {
  private final Provider<BlacklistApi> blacklistApiProvider;

  public BlacklistServiceFactory(Provider<BlacklistApi> blacklistApiProvider) {
    this.blacklistApiProvider = blacklistApiProvider;
  }

  /**
   * Delegates to createService after resolving the API, which keeps one construction path for both
   * callers.
   */
  @Override
  public BlacklistService get() {
    return createService(blacklistApiProvider.get());
  }

  /**
   * Builds a new BlacklistService on every invocation.
   */
  public static BlacklistService createService(BlacklistApi blacklistApi) {
    BlacklistService service = new BlacklistService(blacklistApi);
    return service;
  }
}
