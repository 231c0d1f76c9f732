/*
 * Supplies Dagger with an ApplicableOffersService built from the offers API, its only dependency.
 */
package app.network.providers;

import my.setel.client.api.offers.OffersApi;

import com.alsaria.zap.network.services.ApplicableOffersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersServiceFactory implements Factory<ApplicableOffersService> {
  private final Provider<OffersApi> offersApiProvider;

  public OffersServiceFactory(Provider<OffersApi> offersApiProvider) {
    this.offersApiProvider = offersApiProvider;
  }

  /**
   * Resolves the API when an instance is requested and forwards it to the static builder.
   */
  @Override
  public ApplicableOffersService get() {
    return createService(offersApiProvider.get());
  }

  /**
   * Constructs a new service on each call.
   */
  public static ApplicableOffersService createService(OffersApi offersApi) {
    ApplicableOffersService service = new ApplicableOffersService(offersApi);
    return service;
  }
}
