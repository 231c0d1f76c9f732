/*
 * Produces an AutoCareBookingService for Dagger by wrapping the injected auto-care API.
 */
package app.network.providers;

import my.setel.client.api.autocare.AutoCareApi;

import com.alsaria.zap.network.services.AutoCareBookingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoCareServiceFactory implements Factory<AutoCareBookingService> {
  private final Provider<AutoCareApi> autoCareApiProvider;

  public AutoCareServiceFactory(Provider<AutoCareApi> autoCareApiProvider) {
    this.autoCareApiProvider = autoCareApiProvider;
  }

  /**
   * Fetches the API from the provider on every call and forwards it, so no instance is cached in
   * this factory.
   */
  @Override
  public AutoCareBookingService get() {
    return createService(autoCareApiProvider.get());
  }

  /**
   * Plain constructor call that shares no state between calls.
   */
  public static AutoCareBookingService createService(AutoCareApi autoCareApi) {
    AutoCareBookingService service = new AutoCareBookingService(autoCareApi);
    return service;
  }
}
