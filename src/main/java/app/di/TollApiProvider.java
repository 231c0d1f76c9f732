/*
 * Supplies the TollApi binding from the stored NetworkModule2 and the Retrofit that
 * retrofitProvider returns on each get().
 */
package app.di;

import my.setel.client.api.toll.TollApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TollApiProvider implements Factory<TollApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public TollApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TollApi get() {
    return provideTollApi(module, retrofitProvider.get());
  }

  public static TollApi provideTollApi(NetworkModule2 module, Retrofit retrofit) {
    // The module method called here is providesTollApi, with a trailing s, and a null result from
    // it throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesTollApi(retrofit));
  }
}
