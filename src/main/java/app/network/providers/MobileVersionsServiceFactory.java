/*
 * Supplies Dagger with a MobileVersionsService built from the mobile-versions API. That API sits
 * in the maintenance client package.
 */
package app.network.providers;

import com.alsaria.zap.network.services.MobileVersionsService;

import my.setel.client.api.maintenance.MobileVersionsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileVersionsServiceFactory implements Factory<MobileVersionsService> {
  private final Provider<MobileVersionsApi> mobileVersionsApiProvider;

  public MobileVersionsServiceFactory(Provider<MobileVersionsApi> mobileVersionsApiProvider) {
    this.mobileVersionsApiProvider = mobileVersionsApiProvider;
  }

  /**
   * Resolves the API lazily on each call and hands it to createService, so there is only one
   * construction path.
   */
  @Override
  public MobileVersionsService get() {
    return createService(mobileVersionsApiProvider.get());
  }

  /**
   * Static builder that returns a fresh service object every time.
   */
  public static MobileVersionsService createService(MobileVersionsApi mobileVersionsApi) {
    MobileVersionsService service = new MobileVersionsService(mobileVersionsApi);
    return service;
  }
}
