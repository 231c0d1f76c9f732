/*
 * Gives Dagger a DuitNowNadRepository built from the DuitNowNad payments API. The repository is
 * its only product.
 */
package app.network.providers;

import my.setel.client.api.payments.DuitNowNadApi;

import com.alsaria.zap.network.services.DuitNowNadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DuitNowNadServiceFactory implements Factory<DuitNowNadRepository> {
  private final Provider<DuitNowNadApi> duitNowNadApiProvider;

  public DuitNowNadServiceFactory(Provider<DuitNowNadApi> duitNowNadApiProvider) {
    this.duitNowNadApiProvider = duitNowNadApiProvider;
  }

  /**
   * Pulls the API from its provider on each request and delegates to the static builder.
   */
  @Override
  public DuitNowNadRepository get() {
    return createService(duitNowNadApiProvider.get());
  }

  /**
   * Always creates a new repository around the given API.
   */
  public static DuitNowNadRepository createService(DuitNowNadApi duitNowNadApi) {
    DuitNowNadRepository service = new DuitNowNadRepository(duitNowNadApi);
    return service;
  }
}
