package app.network.providers;

import my.setel.client.api.assets.AssetsApi;

import com.alsaria.zap.network.services.LiveChatHoursService;

import dagger.internal.Factory;

/**
 * Despite the class name, this builds a LiveChatHoursService from the assets API.
 */
public final class AssetsServiceFactory implements Factory<LiveChatHoursService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static LiveChatHoursService createService(AssetsApi assetsApi) {
    LiveChatHoursService service = new LiveChatHoursService(assetsApi);
    return service;
  }
}
