package app.network.providers;

import my.setel.client.api.fuel_pricing.FuelPricingApi;

import com.alsaria.zap.network.services.FuelPricingService;

import dagger.internal.Factory;

/**
 * Builds a FuelPricingService from the fuel pricing API.
 */
public final class FuelPricingServiceFactory implements Factory<FuelPricingService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static FuelPricingService createService(FuelPricingApi fuelPricingApi) {
    FuelPricingService service = new FuelPricingService(fuelPricingApi);
    return service;
  }
}
