package app.di;

import my.setel.client.api.fuelsubsidymembers.FuelSubsidyMembersApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * FuelSubsidyMembersApi shares retrofitG2 with FuelSubsidyApi, so changing that instance moves
 * both services to a new host.
 */
public final class FuelSubsidyMembersApiProvider implements Factory<FuelSubsidyMembersApi> {
  public static FuelSubsidyMembersApi provideFuelSubsidyMembersApi(NetworkModule2 instance,
      Retrofit retrofitG2) {
    return Preconditions.checkNotNullFromProvides(instance.provideFuelSubsidyMembersApi(retrofitG2));
  }
}
