/*
 * Supplies the CataloguesApi binding from the stored NetworkModule2, built on the Retrofit that
 * retrofitProvider returns at the time of each get().
 */
package app.di;

import my.setel.client.api.catalogues.CataloguesApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CataloguesApiProvider implements Factory<CataloguesApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public CataloguesApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CataloguesApi get() {
    return provideCataloguesApi(module, retrofitProvider.get());
  }

  public static CataloguesApi provideCataloguesApi(NetworkModule2 module, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException instead of
    // injecting it.
    return Preconditions.checkNotNullFromProvides(module.provideCataloguesApi(retrofit));
  }
}
