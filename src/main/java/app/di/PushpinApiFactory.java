package app.di;

import my.setel.client.api.pushpin.PushpinApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class PushpinApiFactory implements c_2<PushpinApi> {
  /**
   * Builds the PushpinApi from the given Retrofit, using the module passed in.
   */
  public static PushpinApi providePushpinApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.providePushpinApi(retrofit));
  }

}
