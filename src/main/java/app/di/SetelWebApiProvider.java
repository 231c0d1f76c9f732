/*
 * Dagger factory for SetelWebApi that feeds a Retrofit from retrofitA2Provider into
 * NetworkModule2.provideSetelWebApi and returns the result.
 */
package app.di;

import my.setel.client.api.setel_web.SetelWebApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SetelWebApiProvider implements Factory<SetelWebApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitA2Provider;

  public SetelWebApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitA2Provider) {
    this.instance = instance;
    this.retrofitA2Provider = retrofitA2Provider;
  }

  @Override
  public SetelWebApi get() {
    // The Retrofit is fetched each time; this class stores only its constructor arguments.
    return provideSetelWebApi(instance, retrofitA2Provider.get());
  }

  public static SetelWebApi provideSetelWebApi(NetworkModule2 instance, Retrofit retrofitA2) {
    // A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSetelWebApi(retrofitA2));
  }
}
