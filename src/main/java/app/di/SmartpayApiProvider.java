/*
 * Dagger factory for SmartpayApi: a Retrofit from retrofitK1Provider is passed to
 * NetworkModule2.provideSmartpayApi, which builds the client get() returns.
 */
package app.di;

import my.setel.client.api.fleet.SmartpayApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SmartpayApiProvider implements Factory<SmartpayApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitK1Provider;

  public SmartpayApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitK1Provider) {
    this.instance = instance;
    this.retrofitK1Provider = retrofitK1Provider;
  }

  @Override
  public SmartpayApi get() {
    // Each call resolves the Retrofit and builds again; nothing is kept.
    return provideSmartpayApi(instance, retrofitK1Provider.get());
  }

  public static SmartpayApi provideSmartpayApi(NetworkModule2 instance, Retrofit retrofitK1) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSmartpayApi(retrofitK1));
  }
}
