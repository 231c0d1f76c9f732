package app.di;

import my.setel.client.api.variables.PubSubApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PubSubApiFactory implements Factory<PubSubApi> {
  /**
   * Builds the PubSubApi from the given Retrofit, using the module passed in.
   */
  public static PubSubApi providePubSubApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePubSubApi(retrofit));
  }

}
