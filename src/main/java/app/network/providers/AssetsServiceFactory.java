/*
 * Supplies Dagger with a LiveChatHoursService whose only dependency is the assets API.
 */
package app.network.providers;

import my.setel.client.api.assets.AssetsApi;

import com.alsaria.zap.network.services.LiveChatHoursService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetsServiceFactory implements Factory<LiveChatHoursService> {
  private final Provider<AssetsApi> assetsApiProvider;

  public AssetsServiceFactory(Provider<AssetsApi> assetsApiProvider) {
    this.assetsApiProvider = assetsApiProvider;
  }

  /**
   * Resolves the API when called and delegates to createService, so injected and hand-built
   * services come out identical.
   */
  @Override
  public LiveChatHoursService get() {
    return createService(assetsApiProvider.get());
  }

  /**
   * Each call constructs a new service around the given API.
   */
  public static LiveChatHoursService createService(AssetsApi assetsApi) {
    LiveChatHoursService service = new LiveChatHoursService(assetsApi);
    return service;
  }
}
