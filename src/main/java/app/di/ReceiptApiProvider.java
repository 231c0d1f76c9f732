/*
 * Dagger factory for ReceiptApi: get() resolves a Retrofit via retrofitA1Provider and lets
 * NetworkModule2.provideReceiptApi build the client.
 */
package app.di;

import my.setel.client.api.payments.ReceiptApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReceiptApiProvider implements Factory<ReceiptApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitA1Provider;

  public ReceiptApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitA1Provider) {
    this.instance = instance;
    this.retrofitA1Provider = retrofitA1Provider;
  }

  @Override
  public ReceiptApi get() {
    // Looks up the Retrofit on each call; no ReceiptApi is cached.
    return provideReceiptApi(instance, retrofitA1Provider.get());
  }

  public static ReceiptApi provideReceiptApi(NetworkModule2 instance, Retrofit retrofitA1) {
    // A null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReceiptApi(retrofitA1));
  }
}
