/*
 * Supplies a CirclesApi by handing a Retrofit taken from the injected provider to
 * NetworkModule2.provideCirclesApi.
 */
package app.di;

import my.setel.client.api.circles.CirclesApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CirclesApiFactory implements Factory<CirclesApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public CirclesApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CirclesApi get() {
    // The Retrofit is fetched anew on every get() and nothing is cached in this class, so whether
    // instances are reused depends on the provider and the module.
    return provideCirclesApi(module, retrofitProvider.get());
  }

  public static CirclesApi provideCirclesApi(NetworkModule2 module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideCirclesApi(retrofit));
  }

}
