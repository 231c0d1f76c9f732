/*
 * Supplies the BudgetsApi binding by passing the Retrofit from retrofitProvider to
 * provideBudgetsApi on the NetworkModule2 held since construction.
 */
package app.di;

import my.setel.client.api.payments.BudgetsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BudgetsApiProvider implements Factory<BudgetsApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public BudgetsApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BudgetsApi get() {
    return provideBudgetsApi(module, retrofitProvider.get());
  }

  public static BudgetsApi provideBudgetsApi(NetworkModule2 module, Retrofit retrofit) {
    // A null from the module fails here with a NullPointerException, so the injected API is never
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideBudgetsApi(retrofit));
  }
}
