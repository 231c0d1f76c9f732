package app.di;

import my.setel.client.api.payments.CreditCardsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditCardsApiFactory implements Factory<CreditCardsApi> {
  /**
   * Builds the CreditCardsApi from the given Retrofit, using the module passed in.
   */
  public static CreditCardsApi provideCreditCardsApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideCreditCardsApi(retrofit));
  }

}
