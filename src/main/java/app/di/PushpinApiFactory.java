package app.di;

import my.setel.client.api.pushpin.PushpinApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushpinApiFactory implements Factory<PushpinApi> {
  /**
   * Builds the PushpinApi from the given Retrofit, using the module passed in.
   */
  public static PushpinApi providePushpinApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePushpinApi(retrofit));
  }

}
