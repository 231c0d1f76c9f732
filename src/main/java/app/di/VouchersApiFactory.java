package app.di;

import my.setel.client.api.payments.VouchersApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class VouchersApiFactory implements c_2<VouchersApi> {
  /**
   * Builds the VouchersApi from the given Retrofit, using the module passed in.
   */
  public static VouchersApi provideVouchersApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.provideVouchersApi(retrofit));
  }

}
