/*
 * Gives Dagger a FuelPricingService built around the fuel-pricing API, its only dependency.
 */
package app.network.providers;

import my.setel.client.api.fuel_pricing.FuelPricingApi;

import com.alsaria.zap.network.services.FuelPricingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelPricingServiceFactory implements Factory<FuelPricingService> {
  private final Provider<FuelPricingApi> fuelPricingApiProvider;

  public FuelPricingServiceFactory(Provider<FuelPricingApi> fuelPricingApiProvider) {
    this.fuelPricingApiProvider = fuelPricingApiProvider;
  }

  /**
   * Resolves the API on every call and delegates, so the factory itself keeps no service instance.
   */
  @Override
  public FuelPricingService get() {
    return createService(fuelPricingApiProvider.get());
  }

  /**
   * Constructs a new FuelPricingService from the supplied API each time.
   */
  public static FuelPricingService createService(FuelPricingApi fuelPricingApi) {
    FuelPricingService service = new FuelPricingService(fuelPricingApi);
    return service;
  }
}
