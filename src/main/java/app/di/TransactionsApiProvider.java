package app.di;

import my.setel.client.api.payments.TransactionsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the TransactionsApi from the passed Retrofit; a null from the module is rejected here.
 */
public final class TransactionsApiProvider implements Factory<TransactionsApi> {
  public static TransactionsApi provideTransactionsApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideTransactionsApi(retrofit));
  }
}
