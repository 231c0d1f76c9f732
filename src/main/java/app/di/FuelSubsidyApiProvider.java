package app.di;

import my.setel.client.api.fuelsubsidy.FuelSubsidyApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * FuelSubsidyApi uses retrofitG2, the same instance that FuelSubsidyMembersApi is created on.
 */
public final class FuelSubsidyApiProvider implements c_2<FuelSubsidyApi> {
  public static FuelSubsidyApi provideFuelSubsidyApi(NetworkModule2 instance, Retrofit retrofitG2) {
    return f_2.e(instance.provideFuelSubsidyApi(retrofitG2));
  }
}
