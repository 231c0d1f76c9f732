package app.di;

import my.setel.client.api.payments.CreditCardsApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class CreditCardsApiFactory implements c_2<CreditCardsApi> {
  /**
   * Builds the CreditCardsApi from the given Retrofit, using the module passed in.
   */
  public static CreditCardsApi provideCreditCardsApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.provideCreditCardsApi(retrofit));
  }

}
