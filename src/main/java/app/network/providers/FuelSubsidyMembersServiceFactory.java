/*
 * Supplies Dagger with a FuelSubsidyMembersService built from the fuel-subsidy-members API. This
 * is a separate binding from the plain fuel-subsidy service.
 */
package app.network.providers;

import my.setel.client.api.fuelsubsidymembers.FuelSubsidyMembersApi;

import com.alsaria.zap.network.services.FuelSubsidyMembersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelSubsidyMembersServiceFactory implements Factory<FuelSubsidyMembersService> {
  private final Provider<FuelSubsidyMembersApi> fuelSubsidyMembersApiProvider;

  public FuelSubsidyMembersServiceFactory(
      Provider<FuelSubsidyMembersApi> fuelSubsidyMembersApiProvider) {
    this.fuelSubsidyMembersApiProvider = fuelSubsidyMembersApiProvider;
  }

  /**
   * Resolves the members API only when an instance is requested, then forwards it to
   * createService.
   */
  @Override
  public FuelSubsidyMembersService get() {
    return createService(fuelSubsidyMembersApiProvider.get());
  }

  /**
   * Static so it can be called without a factory, and each call builds a separate service object.
   */
  public static FuelSubsidyMembersService createService(
      FuelSubsidyMembersApi fuelSubsidyMembersApi) {
    FuelSubsidyMembersService service = new FuelSubsidyMembersService(fuelSubsidyMembersApi);
    return service;
  }
}
