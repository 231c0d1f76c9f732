package app.di;

import my.setel.client.api.payments.DuitNowNadApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DuitNowNadApiFactory implements Factory<DuitNowNadApi> {
  /**
   * Builds the DuitNowNadApi from the given Retrofit, using the module passed in.
   */
  public static DuitNowNadApi provideDuitNowNadApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideDuitNowNadApi(retrofit));
  }

}
