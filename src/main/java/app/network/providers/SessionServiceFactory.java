package app.network.providers;

import com.alsaria.zap.analytics.AnalyticManager;
import com.alsaria.zap.network.services.SessionServiceImpl;
import com.alsaria.zap.utils.UniqueIdGenerator;

import my.setel.client.api.accounts.SessionsApi;

import dagger.internal.Factory;

/**
 * Builds a SessionServiceImpl from the sessions API, a device id, an id generator and analytics.
 */
public final class SessionServiceFactory implements Factory<SessionServiceImpl> {
  /**
   * Every call creates a new instance, and the arguments reach the constructor in this order. The
   * device id is a plain String, so swapping it with another String argument would still compile.
   */
  public static SessionServiceImpl createService(SessionsApi sessionsApi, String deviceId,
      UniqueIdGenerator uniqueIdGenerator, AnalyticManager analyticManager) {
    SessionServiceImpl service = new SessionServiceImpl(sessionsApi, deviceId, uniqueIdGenerator, analyticManager);
    return service;
  }
}
