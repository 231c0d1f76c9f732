/*
 * Produces a VariablesService for Dagger from the variables API, its single dependency.
 */
package app.network.providers;

import my.setel.client.api.variables.VariablesApi;

import com.alsaria.zap.network.services.VariablesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariablesServiceFactory implements Factory<VariablesService> {
  private final Provider<VariablesApi> variablesApiProvider;

  public VariablesServiceFactory(Provider<VariablesApi> variablesApiProvider) {
    this.variablesApiProvider = variablesApiProvider;
  }

  /**
   * Resolves the API lazily and routes construction through createService.
   */
  @Override
  public VariablesService get() {
    return createService(variablesApiProvider.get());
  }

  /**
   * Returns a new VariablesService on every invocation.
   */
  public static VariablesService createService(VariablesApi variablesApi) {
    VariablesService service = new VariablesService(variablesApi);
    return service;
  }
}
