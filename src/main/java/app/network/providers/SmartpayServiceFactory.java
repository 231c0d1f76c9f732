/*
 * Gives Dagger a SmartpayRestrictionService built around the Smartpay API from the fleet client
 * package.
 */
package app.network.providers;

import my.setel.client.api.fleet.SmartpayApi;

import com.alsaria.zap.network.services.SmartpayRestrictionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartpayServiceFactory implements Factory<SmartpayRestrictionService> {
  private final Provider<SmartpayApi> smartpayApiProvider;

  public SmartpayServiceFactory(Provider<SmartpayApi> smartpayApiProvider) {
    this.smartpayApiProvider = smartpayApiProvider;
  }

  /**
   * Fetches the API at call time and delegates, so injected and manual construction match.
   */
  @Override
  public SmartpayRestrictionService get() {
    return createService(smartpayApiProvider.get());
  }

  /**
   * Each invocation constructs a separate restriction service.
   */
  public static SmartpayRestrictionService createService(SmartpayApi smartpayApi) {
    SmartpayRestrictionService service = new SmartpayRestrictionService(smartpayApi);
    return service;
  }
}
