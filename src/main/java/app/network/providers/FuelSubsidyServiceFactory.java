/*
 * Builds a FuelSubsidyService for Dagger from the fuel-subsidy API, which is its single
 * dependency.
 */
package app.network.providers;

import my.setel.client.api.fuelsubsidy.FuelSubsidyApi;

import com.alsaria.zap.network.services.FuelSubsidyService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelSubsidyServiceFactory implements Factory<FuelSubsidyService> {
  private final Provider<FuelSubsidyApi> fuelSubsidyApiProvider;

  public FuelSubsidyServiceFactory(Provider<FuelSubsidyApi> fuelSubsidyApiProvider) {
    this.fuelSubsidyApiProvider = fuelSubsidyApiProvider;
  }

  /**
   * Pulls the API from the provider at request time and delegates construction to the static
   * builder.
   */
  @Override
  public FuelSubsidyService get() {
    return createService(fuelSubsidyApiProvider.get());
  }

  /**
   * Returns a new FuelSubsidyService on every invocation.
   */
  public static FuelSubsidyService createService(FuelSubsidyApi fuelSubsidyApi) {
    FuelSubsidyService service = new FuelSubsidyService(fuelSubsidyApi);
    return service;
  }
}
