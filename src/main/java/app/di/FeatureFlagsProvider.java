/*
 * Supplies an EvChargingPollingManager by passing an EvChargingSessionStore and a FeatureManager
 * to provideEvChargingManager on AppModule.INSTANCE. FeatureManagerProvider in this package
 * produces the FeatureManager type that this factory consumes.
 */
package app.di;

import com.alsaria.zap.manager.FeatureManager;

import evcharging.polling.EvChargingPollingManager;

import repository.EvChargingSessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeatureFlagsProvider implements Factory<EvChargingPollingManager> {
  private final Provider<EvChargingSessionStore> evChargingSessionStoreProvider;
  private final Provider<FeatureManager> featureManagerProvider;

  public FeatureFlagsProvider(Provider<EvChargingSessionStore> evChargingSessionStoreProvider, Provider<FeatureManager> featureManagerProvider) {
    this.evChargingSessionStoreProvider = evChargingSessionStoreProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public EvChargingPollingManager get() {
    // Both dependencies are resolved from their providers on each call, store first, then the
    // feature manager.
    return provideFeatureFlags(evChargingSessionStoreProvider.get(), featureManagerProvider.get());
  }

  public static EvChargingPollingManager provideFeatureFlags(
      EvChargingSessionStore evChargingSessionStore, FeatureManager featureManager) {
    // A null manager from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEvChargingManager(evChargingSessionStore, featureManager));
  }
}
