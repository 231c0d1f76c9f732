package app.network.providers;

import com.alsaria.zap.network.services.MobileVersionsService;

import my.setel.client.api.maintenance.MobileVersionsApi;

import dagger.internal.Factory;

/**
 * Builds a MobileVersionsService from the mobile versions API.
 */
public final class MobileVersionsServiceFactory implements Factory<MobileVersionsService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static MobileVersionsService createService(MobileVersionsApi mobileVersionsApi) {
    MobileVersionsService service = new MobileVersionsService(mobileVersionsApi);
    return service;
  }
}
