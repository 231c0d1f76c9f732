package app.network.providers;

import my.setel.client.api.payments.BudgetsApi;

import com.alsaria.zap.network.services.BudgetsService;

import dagger.internal.Factory;

/**
 * Builds a BudgetsService from the budgets API.
 */
public final class BudgetsServiceFactory implements Factory<BudgetsService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static BudgetsService createService(BudgetsApi budgetsApi) {
    BudgetsService service = new BudgetsService(budgetsApi);
    return service;
  }
}
