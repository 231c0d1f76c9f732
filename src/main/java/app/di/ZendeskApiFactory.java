package app.di;

import my.setel.client.api.zendesk.ZendeskApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZendeskApiFactory implements Factory<ZendeskApi> {
  /**
   * Builds the ZendeskApi from the given Retrofit, using the module passed in.
   */
  public static ZendeskApi provideZendeskApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideZendeskApi(retrofit));
  }

}
