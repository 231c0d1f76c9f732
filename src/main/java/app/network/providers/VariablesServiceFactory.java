package app.network.providers;

import my.setel.client.api.variables.VariablesApi;

import com.alsaria.zap.network.services.VariablesService;

import dagger.internal.Factory;

/**
 * Builds a VariablesService from the variables API.
 */
public final class VariablesServiceFactory implements Factory<VariablesService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static VariablesService createService(VariablesApi variablesApi) {
    VariablesService service = new VariablesService(variablesApi);
    return service;
  }
}
