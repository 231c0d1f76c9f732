/*
 * Dagger factory for FuelSubsidyMembersApi that resolves a Retrofit from retrofitG2Provider and
 * hands it to NetworkModule2.provideSetelFuelSubsidyMembersApi.
 */
package app.di;

import my.setel.client.api.fuelsubsidymembers.FuelSubsidyMembersApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FuelSubsidyMembersApiProvider implements Factory<FuelSubsidyMembersApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitG2Provider;

  public FuelSubsidyMembersApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitG2Provider) {
    this.instance = instance;
    this.retrofitG2Provider = retrofitG2Provider;
  }

  @Override
  public FuelSubsidyMembersApi get() {
    // Resolved per call, with nothing cached between calls.
    return provideFuelSubsidyMembersApi(instance, retrofitG2Provider.get());
  }

  public static FuelSubsidyMembersApi provideFuelSubsidyMembersApi(NetworkModule2 instance,
      Retrofit retrofitG2) {
    // The module method called is provideSetelFuelSubsidyMembersApi, whose name differs from this
    // method's; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSetelFuelSubsidyMembersApi(retrofitG2));
  }
}
