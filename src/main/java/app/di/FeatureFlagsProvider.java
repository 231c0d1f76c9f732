package app.di;

import com.alsaria.zap.manager.FeatureManager;

import evcharging.polling.EvChargingPollingManager;

import repository.EvChargingSessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite the class name, this calls provideEvChargingManager and returns an
 * EvChargingPollingManager, throwing on null.
 */
public final class FeatureFlagsProvider implements Factory<EvChargingPollingManager> {
  public static EvChargingPollingManager provideFeatureFlags(
      EvChargingSessionStore evChargingSessionStore, FeatureManager featureManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEvChargingManager(evChargingSessionStore, featureManager));
  }
}
