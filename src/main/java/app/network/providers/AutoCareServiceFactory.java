package app.network.providers;

import my.setel.client.api.autocare.AutoCareApi;

import com.alsaria.zap.network.services.AutoCareBookingService;

import dagger.internal.Factory;

/**
 * Builds an AutoCareBookingService from the auto care API.
 */
public final class AutoCareServiceFactory implements Factory<AutoCareBookingService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static AutoCareBookingService createService(AutoCareApi autoCareApi) {
    AutoCareBookingService service = new AutoCareBookingService(autoCareApi);
    return service;
  }
}
