/*
 * Supplies a PushpinApi through NetworkModule2.providePushpinApi, using a Retrofit taken from the
 * injected provider.
 */
package app.di;

import my.setel.client.api.pushpin.PushpinApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PushpinApiFactory implements Factory<PushpinApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public PushpinApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushpinApi get() {
    // Reads the provider on each call and keeps no api.
    return providePushpinApi(module, retrofitProvider.get());
  }

  public static PushpinApi providePushpinApi(NetworkModule2 module, Retrofit retrofit) {
    // A null from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.providePushpinApi(retrofit));
  }

}
