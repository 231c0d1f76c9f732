/*
 * Supplies the TransactionsApi by giving the Retrofit from its provider to provideTransactionsApi
 * on the NetworkModule2 held since construction.
 */
package app.di;

import my.setel.client.api.payments.TransactionsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransactionsApiProvider implements Factory<TransactionsApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public TransactionsApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransactionsApi get() {
    return provideTransactionsApi(module, retrofitProvider.get());
  }

  public static TransactionsApi provideTransactionsApi(NetworkModule2 module, Retrofit retrofit) {
    // A null from the module fails here with a NullPointerException, so consumers always receive
    // an instance or an exception.
    return Preconditions.checkNotNullFromProvides(module.provideTransactionsApi(retrofit));
  }
}
