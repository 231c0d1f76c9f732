package app.di;

import my.setel.client.api.zendesk.ZendeskApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class ZendeskApiFactory implements c_2<ZendeskApi> {
  /**
   * Builds the ZendeskApi from the given Retrofit, using the module passed in.
   */
  public static ZendeskApi provideZendeskApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.provideZendeskApi(retrofit));
  }

}
