package app.di;

import my.setel.client.api.fuelsubsidymembers.FuelSubsidyMembersApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * FuelSubsidyMembersApi shares retrofitG2 with FuelSubsidyApi, so changing that instance moves
 * both services to a new host.
 */
public final class FuelSubsidyMembersApiProvider implements c_2<FuelSubsidyMembersApi> {
  public static FuelSubsidyMembersApi provideFuelSubsidyMembersApi(NetworkModule2 instance,
      Retrofit retrofitG2) {
    return f_2.e(instance.provideFuelSubsidyMembersApi(retrofitG2));
  }
}
