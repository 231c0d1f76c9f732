package app.di;

import my.setel.client.api.payments.DuitNowApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class DuitNowApiFactory implements c_2<DuitNowApi> {
  /**
   * Builds the DuitNowApi from the given Retrofit, using the module passed in.
   */
  public static DuitNowApi provideDuitNowApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.provideDuitNowApi(retrofit));
  }

}
