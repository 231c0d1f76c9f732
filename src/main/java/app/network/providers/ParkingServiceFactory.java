package app.network.providers;

import my.setel.client.api.parking.ParkingApi;
import my.setel.client.api.payments.PaymentTransactionsApi;

import com.alsaria.zap.network.services.ParkingNetworkService;

import dagger.internal.Factory;

/**
 * Builds a ParkingNetworkService from both the parking API and the payment transactions API.
 */
public final class ParkingServiceFactory implements Factory<ParkingNetworkService> {
  /**
   * Every call creates a new instance, and the arguments reach the constructor in the same order.
   */
  public static ParkingNetworkService createService(ParkingApi parkingApi,
      PaymentTransactionsApi paymentTransactionsApi) {
    ParkingNetworkService service = new ParkingNetworkService(parkingApi, paymentTransactionsApi);
    return service;
  }
}
