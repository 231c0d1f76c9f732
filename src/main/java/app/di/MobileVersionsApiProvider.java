/*
 * Supplies the MobileVersionsApi binding by handing the Retrofit from its provider to
 * provideMobileVersionsApi on the NetworkModule2 held since construction.
 */
package app.di;

import my.setel.client.api.maintenance.MobileVersionsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MobileVersionsApiProvider implements Factory<MobileVersionsApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public MobileVersionsApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MobileVersionsApi get() {
    return provideMobileVersionsApi(module, retrofitProvider.get());
  }

  public static MobileVersionsApi provideMobileVersionsApi(NetworkModule2 module, Retrofit retrofit) {
    // A null from the module fails here with a NullPointerException, so an injected API is always
    // an actual instance.
    return Preconditions.checkNotNullFromProvides(module.provideMobileVersionsApi(retrofit));
  }
}
