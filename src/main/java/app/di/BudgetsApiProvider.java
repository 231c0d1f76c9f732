package app.di;

import my.setel.client.api.payments.BudgetsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the BudgetsApi from the given Retrofit and rejects null.
 */
public final class BudgetsApiProvider implements Factory<BudgetsApi> {
  public static BudgetsApi provideBudgetsApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideBudgetsApi(retrofit));
  }
}
