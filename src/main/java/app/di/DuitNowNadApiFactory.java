package app.di;

import my.setel.client.api.payments.DuitNowNadApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class DuitNowNadApiFactory implements c_2<DuitNowNadApi> {
  /**
   * Builds the DuitNowNadApi from the given Retrofit, using the module passed in.
   */
  public static DuitNowNadApi provideDuitNowNadApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.provideDuitNowNadApi(retrofit));
  }

}
