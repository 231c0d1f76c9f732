/*
 * Tells Dagger which concrete service answers each analytics interface: a request for
 * BrazeUserGateway gets BrazeServiceImpl, and one for AnalyticsTracker gets
 * AdjustAnalyticsService, both of which Dagger must be able to build.
 */
package core;

import analytics.adjust.AdjustAnalyticsService;
import analytics.adjust.AnalyticsTracker;
import com.alsaria.zap.analytics.services.braze.BrazeServiceImpl;
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the analytics services to their implementations in the singleton graph.
 */
@Module
public abstract class CoreFifthModule {
  private CoreFifthModule() {
  }

  @Binds
  abstract BrazeUserGateway bindBrazeUserGateway(BrazeServiceImpl impl);

  @Binds
  abstract AnalyticsTracker bindAnalyticsTracker(AdjustAnalyticsService impl);
}
