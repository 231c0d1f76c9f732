/*
 * Supplies a BudgetsService built from the budgets payments API to the Dagger graph.
 */
package app.network.providers;

import my.setel.client.api.payments.BudgetsApi;

import com.alsaria.zap.network.services.BudgetsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BudgetsServiceFactory implements Factory<BudgetsService> {
  private final Provider<BudgetsApi> budgetsApiProvider;

  public BudgetsServiceFactory(Provider<BudgetsApi> budgetsApiProvider) {
    this.budgetsApiProvider = budgetsApiProvider;
  }

  /**
   * Resolves the API lazily, at each call, and passes it on to the static builder.
   */
  @Override
  public BudgetsService get() {
    return createService(budgetsApiProvider.get());
  }

  /**
   * Returns a newly constructed service each time.
   */
  public static BudgetsService createService(BudgetsApi budgetsApi) {
    BudgetsService service = new BudgetsService(budgetsApi);
    return service;
  }
}
