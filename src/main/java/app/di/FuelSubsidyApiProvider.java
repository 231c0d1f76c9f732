package app.di;

import my.setel.client.api.fuelsubsidy.FuelSubsidyApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * FuelSubsidyApi uses retrofitG2, the same instance that FuelSubsidyMembersApi is created on.
 */
public final class FuelSubsidyApiProvider implements Factory<FuelSubsidyApi> {
  public static FuelSubsidyApi provideFuelSubsidyApi(NetworkModule2 instance, Retrofit retrofitG2) {
    return Preconditions.checkNotNullFromProvides(instance.provideFuelSubsidyApi(retrofitG2));
  }
}
