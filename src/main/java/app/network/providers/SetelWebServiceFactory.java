/*
 * Supplies Dagger with a SetelPromotionService built from the web API client, its only dependency.
 */
package app.network.providers;

import my.setel.client.api.setel_web.SetelWebApi;

import com.alsaria.zap.network.services.SetelPromotionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetelWebServiceFactory implements Factory<SetelPromotionService> {
  private final Provider<SetelWebApi> setelWebApiProvider;

  public SetelWebServiceFactory(Provider<SetelWebApi> setelWebApiProvider) {
    this.setelWebApiProvider = setelWebApiProvider;
  }

  /**
   * Resolves the API when an instance is requested and routes construction through createService.
   */
  @Override
  public SetelPromotionService get() {
    return createService(setelWebApiProvider.get());
  }

  /**
   * Returns a new promotion service each time it is called.
   */
  public static SetelPromotionService createService(SetelWebApi setelWebApi) {
    SetelPromotionService service = new SetelPromotionService(setelWebApi);
    return service;
  }
}
