package app.network.providers;

import my.setel.client.api.pushpin.PushpinApi;

import com.alsaria.zap.network.services.PushpinService;

import dagger.internal.Factory;

/**
 * Builds a PushpinService from the pushpin API.
 */
public final class PushpinServiceFactory implements Factory<PushpinService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static PushpinService createService(PushpinApi pushpinApi) {
    PushpinService service = new PushpinService(pushpinApi);
    return service;
  }
}
