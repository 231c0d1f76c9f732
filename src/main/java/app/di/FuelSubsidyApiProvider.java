/*
 * Dagger factory for FuelSubsidyApi: get() passes a Retrofit from retrofitG2Provider to
 * provideFuelSubsidyApi on the NetworkModule2 object given at construction.
 */
package app.di;

import my.setel.client.api.fuelsubsidy.FuelSubsidyApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FuelSubsidyApiProvider implements Factory<FuelSubsidyApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitG2Provider;

  public FuelSubsidyApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitG2Provider) {
    this.instance = instance;
    this.retrofitG2Provider = retrofitG2Provider;
  }

  @Override
  public FuelSubsidyApi get() {
    // The Retrofit is resolved on each call; this class caches no result.
    return provideFuelSubsidyApi(instance, retrofitG2Provider.get());
  }

  public static FuelSubsidyApi provideFuelSubsidyApi(NetworkModule2 instance, Retrofit retrofitG2) {
    // Static, usable without a factory instance; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFuelSubsidyApi(retrofitG2));
  }
}
