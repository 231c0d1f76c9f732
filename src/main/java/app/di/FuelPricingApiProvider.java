/*
 * Dagger factory for FuelPricingApi that asks retrofitA2Provider for a Retrofit and has
 * NetworkModule2.provideFuelPricingApi turn it into the API client.
 */
package app.di;

import my.setel.client.api.fuel_pricing.FuelPricingApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FuelPricingApiProvider implements Factory<FuelPricingApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitA2Provider;

  public FuelPricingApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitA2Provider) {
    this.instance = instance;
    this.retrofitA2Provider = retrofitA2Provider;
  }

  @Override
  public FuelPricingApi get() {
    // Each call fetches the Retrofit and builds again; no FuelPricingApi is held here.
    return provideFuelPricingApi(instance, retrofitA2Provider.get());
  }

  public static FuelPricingApi provideFuelPricingApi(NetworkModule2 instance, Retrofit retrofitA2) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFuelPricingApi(retrofitA2));
  }
}
