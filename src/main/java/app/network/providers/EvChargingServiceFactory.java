/*
 * Builds an EvChargingRepository for Dagger from two EV-charging APIs, one general and one named
 * public. get() resolves both and forwards them to createService, so the repository depends on
 * exactly these two client interfaces.
 */
package app.network.providers;

import my.setel.client.api.ev_charging.EvChargingApi;
import my.setel.client.api.ev_charging.EvChargingPublicApi;

import com.alsaria.zap.network.services.EvChargingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvChargingServiceFactory implements Factory<EvChargingRepository> {
  /**
   * Feeds the first constructor argument. The public API provider that follows feeds the second.
   */
  private final Provider<EvChargingApi> evChargingApiProvider;

  private final Provider<EvChargingPublicApi> evChargingPublicApiProvider;

  public EvChargingServiceFactory(Provider<EvChargingApi> evChargingApiProvider,
      Provider<EvChargingPublicApi> evChargingPublicApiProvider) {
    this.evChargingApiProvider = evChargingApiProvider;
    this.evChargingPublicApiProvider = evChargingPublicApiProvider;
  }

  /**
   * Resolves the general API first and the public API second, then builds a new repository on
   * every call.
   */
  @Override
  public EvChargingRepository get() {
    return createService(evChargingApiProvider.get(), evChargingPublicApiProvider.get());
  }

  /**
   * The argument order must match the EvChargingRepository constructor. Both parameters have
   * different types, so a swap would not compile.
   */
  public static EvChargingRepository createService(EvChargingApi evChargingApi,
      EvChargingPublicApi evChargingPublicApi) {
    EvChargingRepository service = new EvChargingRepository(evChargingApi, evChargingPublicApi);
    return service;
  }
}
