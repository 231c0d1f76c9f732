package app.di;

import my.setel.client.api.fuel_pricing.FuelPricingApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * FuelPricingApi is created on retrofitA2, the same instance used by the assets and Setel web
 * services.
 */
public final class FuelPricingApiProvider implements Factory<FuelPricingApi> {
  public static FuelPricingApi provideFuelPricingApi(NetworkModule2 instance, Retrofit retrofitA2) {
    return Preconditions.checkNotNullFromProvides(instance.provideFuelPricingApi(retrofitA2));
  }
}
