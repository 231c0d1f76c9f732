/*
 * Supplies a DuitNowNadApi by handing a Retrofit from the injected provider to
 * NetworkModule2.provideDuitNowNadApi.
 */
package app.di;

import my.setel.client.api.payments.DuitNowNadApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DuitNowNadApiFactory implements Factory<DuitNowNadApi> {
  /**
   * The same module object serves every call; only the Retrofit is looked up per call.
   */
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public DuitNowNadApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DuitNowNadApi get() {
    return provideDuitNowNadApi(module, retrofitProvider.get());
  }

  public static DuitNowNadApi provideDuitNowNadApi(NetworkModule2 module, Retrofit retrofit) {
    // Throws NullPointerException when the module returns null, so injection never receives a null
    // api.
    return Preconditions.checkNotNullFromProvides(module.provideDuitNowNadApi(retrofit));
  }

}
