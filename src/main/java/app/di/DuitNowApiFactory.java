package app.di;

import my.setel.client.api.payments.DuitNowApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DuitNowApiFactory implements Factory<DuitNowApi> {
  /**
   * Builds the DuitNowApi from the given Retrofit, using the module passed in.
   */
  public static DuitNowApi provideDuitNowApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideDuitNowApi(retrofit));
  }

}
