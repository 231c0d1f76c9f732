package app.di;

import my.setel.client.api.catalogues.CataloguesApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the CataloguesApi from the given Retrofit and rejects a null result.
 */
public final class CataloguesApiProvider implements Factory<CataloguesApi> {
  public static CataloguesApi provideCataloguesApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideCataloguesApi(retrofit));
  }
}
