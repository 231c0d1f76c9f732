/*
 * Dagger factory for IPay88Api: a Retrofit from retrofitA4Provider goes to the module method
 * providesIPay88Api, spelled with provides, on the stored NetworkModule2.
 */
package app.di;

import my.setel.client.api.ipay88.IPay88Api;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IPay88ApiProvider implements Factory<IPay88Api> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitA4Provider;

  public IPay88ApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitA4Provider) {
    this.instance = instance;
    this.retrofitA4Provider = retrofitA4Provider;
  }

  @Override
  public IPay88Api get() {
    // Resolves a Retrofit per call; nothing is cached by this class.
    return provideIPay88Api(instance, retrofitA4Provider.get());
  }

  public static IPay88Api provideIPay88Api(NetworkModule2 instance, Retrofit retrofitA4) {
    // A null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesIPay88Api(retrofitA4));
  }
}
