/*
 * Supplies a PubSubApi by passing the provider's Retrofit to NetworkModule2.providePubSubApi.
 */
package app.di;

import my.setel.client.api.variables.PubSubApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PubSubApiFactory implements Factory<PubSubApi> {
  private final NetworkModule2 module;
  /**
   * Looked up per call, so the Retrofit used depends on that provider's binding.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PubSubApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PubSubApi get() {
    return providePubSubApi(module, retrofitProvider.get());
  }

  public static PubSubApi providePubSubApi(NetworkModule2 module, Retrofit retrofit) {
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePubSubApi(retrofit));
  }

}
