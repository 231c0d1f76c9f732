/*
 * Gives Dagger a CataloguesService whose one dependency is the catalogues API.
 */
package app.network.providers;

import my.setel.client.api.catalogues.CataloguesApi;

import com.alsaria.zap.network.services.CataloguesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CataloguesServiceFactory implements Factory<CataloguesService> {
  /**
   * The field name is singular while its type is CataloguesApi; both refer to the same single API.
   */
  private final Provider<CataloguesApi> catalogueApiProvider;

  public CataloguesServiceFactory(Provider<CataloguesApi> catalogueApiProvider) {
    this.catalogueApiProvider = catalogueApiProvider;
  }

  /**
   * Looks up the API only when an instance is requested, then delegates construction.
   */
  @Override
  public CataloguesService get() {
    return createService(catalogueApiProvider.get());
  }

  /**
   * Static builder that returns a new service on each call.
   */
  public static CataloguesService createService(CataloguesApi catalogueApi) {
    CataloguesService service = new CataloguesService(catalogueApi);
    return service;
  }
}
