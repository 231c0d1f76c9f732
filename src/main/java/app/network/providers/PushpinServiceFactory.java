/*
 * Produces a PushpinService for Dagger from the pushpin API, its only dependency.
 */
package app.network.providers;

import my.setel.client.api.pushpin.PushpinApi;

import com.alsaria.zap.network.services.PushpinService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushpinServiceFactory implements Factory<PushpinService> {
  private final Provider<PushpinApi> pushpinApiProvider;

  public PushpinServiceFactory(Provider<PushpinApi> pushpinApiProvider) {
    this.pushpinApiProvider = pushpinApiProvider;
  }

  /**
   * Looks up the API when an instance is requested and delegates construction.
   */
  @Override
  public PushpinService get() {
    return createService(pushpinApiProvider.get());
  }

  /**
   * Each call constructs a separate PushpinService.
   */
  public static PushpinService createService(PushpinApi pushpinApi) {
    PushpinService service = new PushpinService(pushpinApi);
    return service;
  }
}
