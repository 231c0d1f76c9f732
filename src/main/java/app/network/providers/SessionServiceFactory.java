/*
 * Builds a SessionServiceImpl for Dagger from four dependencies: the sessions API, a device id
 * string, a UniqueIdGenerator and an AnalyticManager. get() resolves each provider and forwards
 * the values to createService, which passes them unchanged to the constructor. The factory stores
 * nothing besides its four providers.
 */
package app.network.providers;

import com.alsaria.zap.analytics.AnalyticManager;
import com.alsaria.zap.network.services.SessionServiceImpl;
import com.alsaria.zap.utils.UniqueIdGenerator;

import my.setel.client.api.accounts.SessionsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionServiceFactory implements Factory<SessionServiceImpl> {
  private final Provider<SessionsApi> sessionsApiProvider;

  /**
   * Unlike the accounts factory, this one places the device id second, before the id generator.
   * Code that calls createService directly must follow this order.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<UniqueIdGenerator> uniqueIdGeneratorProvider;

  private final Provider<AnalyticManager> analyticManagerProvider;

  public SessionServiceFactory(Provider<SessionsApi> sessionsApiProvider,
      Provider<String> deviceIdProvider, Provider<UniqueIdGenerator> uniqueIdGeneratorProvider,
      Provider<AnalyticManager> analyticManagerProvider) {
    this.sessionsApiProvider = sessionsApiProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.uniqueIdGeneratorProvider = uniqueIdGeneratorProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  /**
   * Providers are queried in createService parameter order on every call, and a separate service
   * object is built each time.
   */
  @Override
  public SessionServiceImpl get() {
    return createService(sessionsApiProvider.get(), deviceIdProvider.get(),
        uniqueIdGeneratorProvider.get(), analyticManagerProvider.get());
  }

  /**
   * The String deviceId sits between two object types. Passing arguments in the order used by the
   * accounts factory would therefore fail to compile rather than mix values silently.
   */
  public static SessionServiceImpl createService(SessionsApi sessionsApi, String deviceId,
      UniqueIdGenerator uniqueIdGenerator, AnalyticManager analyticManager) {
    SessionServiceImpl service = new SessionServiceImpl(sessionsApi, deviceId, uniqueIdGenerator, analyticManager);
    return service;
  }
}
