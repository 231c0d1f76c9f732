package app.di;

import my.setel.client.api.deals.DealsApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class DealsApiFactory implements c_2<DealsApi> {
  /**
   * Builds the DealsApi from the given Retrofit, using the module passed in.
   */
  public static DealsApi provideDealsApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.provideDealsApi(retrofit));
  }

}
