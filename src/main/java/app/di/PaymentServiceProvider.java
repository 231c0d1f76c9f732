/*
 * Supplies an OrderStatusPoller by passing a FuelPurchaseRepository and a FeatureManager to
 * provideFuelManager on AppModule.INSTANCE. FeatureManagerProvider in this package produces the
 * FeatureManager type that this factory consumes.
 */
package app.di;

import app.remote.api.FuelPurchaseRepository;

import com.alsaria.zap.manager.FeatureManager;

import fuel.orders.OrderStatusPoller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentServiceProvider implements Factory<OrderStatusPoller> {
  private final Provider<FuelPurchaseRepository> fuelPurchaseRepositoryProvider;
  private final Provider<FeatureManager> featureManagerProvider;

  public PaymentServiceProvider(Provider<FuelPurchaseRepository> fuelPurchaseRepositoryProvider, Provider<FeatureManager> featureManagerProvider) {
    this.fuelPurchaseRepositoryProvider = fuelPurchaseRepositoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public OrderStatusPoller get() {
    // Both inputs are resolved from their providers each time get() runs, the repository first.
    return providePaymentService(fuelPurchaseRepositoryProvider.get(), featureManagerProvider.get());
  }

  public static OrderStatusPoller providePaymentService(FuelPurchaseRepository fuelPurchaseRepository,
      FeatureManager featureManager) {
    // checkNotNullFromProvides makes a null poller from the module fail with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFuelManager(fuelPurchaseRepository, featureManager));
  }
}
