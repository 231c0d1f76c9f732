package app.network.providers;

import my.setel.client.api.offers.OffersApi;

import com.alsaria.zap.network.services.ApplicableOffersService;

import dagger.internal.Factory;

/**
 * Builds an ApplicableOffersService from the offers API.
 */
public final class OffersServiceFactory implements Factory<ApplicableOffersService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static ApplicableOffersService createService(OffersApi offersApi) {
    ApplicableOffersService service = new ApplicableOffersService(offersApi);
    return service;
  }
}
