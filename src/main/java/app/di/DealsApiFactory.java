package app.di;

import my.setel.client.api.deals.DealsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DealsApiFactory implements Factory<DealsApi> {
  /**
   * Builds the DealsApi from the given Retrofit, using the module passed in.
   */
  public static DealsApi provideDealsApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideDealsApi(retrofit));
  }

}
