package app.di;

import app.remote.api.FuelPurchaseRepository;

import com.alsaria.zap.manager.FeatureManager;

import fuel.orders.OrderStatusPoller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideFuelManager and returns an OrderStatusPoller; a null result throws.
 */
public final class PaymentServiceProvider implements Factory<OrderStatusPoller> {
  public static OrderStatusPoller providePaymentService(FuelPurchaseRepository fuelPurchaseRepository,
      FeatureManager featureManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFuelManager(fuelPurchaseRepository, featureManager));
  }
}
