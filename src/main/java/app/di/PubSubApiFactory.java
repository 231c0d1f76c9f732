package app.di;

import my.setel.client.api.variables.PubSubApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class PubSubApiFactory implements c_2<PubSubApi> {
  /**
   * Builds the PubSubApi from the given Retrofit, using the module passed in.
   */
  public static PubSubApi providePubSubApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.providePubSubApi(retrofit));
  }

}
