package app.network.providers;

import my.setel.client.api.blacklist.BlacklistApi;

import com.alsaria.zap.network.services.BlacklistService;

import dagger.internal.Factory;

/**
 * Builds a BlacklistService from the blacklist API.
 */
public final class BlacklistServiceFactory implements Factory<BlacklistService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static BlacklistService createService(BlacklistApi blacklistApi) {
    BlacklistService service = new BlacklistService(blacklistApi);
    return service;
  }
}
