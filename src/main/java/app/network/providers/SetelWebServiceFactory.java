package app.network.providers;

import my.setel.client.api.setel_web.SetelWebApi;

import com.alsaria.zap.network.services.SetelPromotionService;

import dagger.internal.Factory;

/**
 * Builds a SetelPromotionService from the web API.
 */
public final class SetelWebServiceFactory implements Factory<SetelPromotionService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static SetelPromotionService createService(SetelWebApi setelWebApi) {
    SetelPromotionService service = new SetelPromotionService(setelWebApi);
    return service;
  }
}
