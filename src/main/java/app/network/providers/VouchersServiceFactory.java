/*
 * Supplies Dagger with a VoucherApiClient wrapping the vouchers payments API.
 */
package app.network.providers;

import my.setel.client.api.payments.VouchersApi;

import com.alsaria.zap.network.services.VoucherApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VouchersServiceFactory implements Factory<VoucherApiClient> {
  private final Provider<VouchersApi> vouchersApiProvider;

  public VouchersServiceFactory(Provider<VouchersApi> vouchersApiProvider) {
    this.vouchersApiProvider = vouchersApiProvider;
  }

  /**
   * Resolves the API when an instance is requested and delegates construction.
   */
  @Override
  public VoucherApiClient get() {
    return createService(vouchersApiProvider.get());
  }

  /**
   * Returns a newly constructed client each time.
   */
  public static VoucherApiClient createService(VouchersApi vouchersApi) {
    VoucherApiClient service = new VoucherApiClient(vouchersApi);
    return service;
  }
}
