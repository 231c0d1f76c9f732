package app.di;

import my.setel.client.api.fuel_pricing.FuelPricingApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * FuelPricingApi is created on retrofitA2, the same instance used by the assets and Setel web
 * services.
 */
public final class FuelPricingApiProvider implements c_2<FuelPricingApi> {
  public static FuelPricingApi provideFuelPricingApi(NetworkModule2 instance, Retrofit retrofitA2) {
    return f_2.e(instance.provideFuelPricingApi(retrofitA2));
  }
}
