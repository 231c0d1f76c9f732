package app.di;

import my.setel.client.api.otac.OtacApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class OtacApiFactory implements c_2<OtacApi> {
  /**
   * Builds the OtacApi from the given Retrofit, using the module passed in.
   */
  public static OtacApi provideOtacApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.provideOtacApi(retrofit));
  }

}
