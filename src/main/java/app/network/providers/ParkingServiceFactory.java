/*
 * Builds a ParkingNetworkService for Dagger from the parking API and the payment-transactions API.
 * get() resolves both providers in the order createService expects and forwards them. The payments
 * API is taken from a different client package than the parking API.
 */
package app.network.providers;

import my.setel.client.api.parking.ParkingApi;
import my.setel.client.api.payments.PaymentTransactionsApi;

import com.alsaria.zap.network.services.ParkingNetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkingServiceFactory implements Factory<ParkingNetworkService> {
  private final Provider<ParkingApi> parkingApiProvider;

  /**
   * Feeds the service's second constructor argument, a payments client rather than a parking one.
   */
  private final Provider<PaymentTransactionsApi> paymentTransactionsApiProvider;

  public ParkingServiceFactory(Provider<ParkingApi> parkingApiProvider,
      Provider<PaymentTransactionsApi> paymentTransactionsApiProvider) {
    this.parkingApiProvider = parkingApiProvider;
    this.paymentTransactionsApiProvider = paymentTransactionsApiProvider;
  }

  /**
   * Resolves the parking API first and the payment-transactions API second, then builds a new
   * service on every call.
   */
  @Override
  public ParkingNetworkService get() {
    return createService(parkingApiProvider.get(), paymentTransactionsApiProvider.get());
  }

  /**
   * Passes both APIs unchanged to the ParkingNetworkService constructor, in the same order.
   */
  public static ParkingNetworkService createService(ParkingApi parkingApi,
      PaymentTransactionsApi paymentTransactionsApi) {
    ParkingNetworkService service = new ParkingNetworkService(parkingApi, paymentTransactionsApi);
    return service;
  }
}
