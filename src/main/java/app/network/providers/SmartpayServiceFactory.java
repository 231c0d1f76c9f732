package app.network.providers;

import my.setel.client.api.fleet.SmartpayApi;

import com.alsaria.zap.network.services.SmartpayRestrictionService;

import dagger.internal.Factory;

/**
 * Builds a SmartpayRestrictionService from the smartpay API.
 */
public final class SmartpayServiceFactory implements Factory<SmartpayRestrictionService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static SmartpayRestrictionService createService(SmartpayApi smartpayApi) {
    SmartpayRestrictionService service = new SmartpayRestrictionService(smartpayApi);
    return service;
  }
}
