package app.network.providers;

import my.setel.client.api.payments.EWalletsApi;
import my.setel.client.api.payments.SubWalletApi;
import my.setel.client.api.payments.VirtualGiftCardApi;
import my.setel.client.api.payments.WalletsApi;

import com.alsaria.zap.network.services.PaymentsApiRepository;
import com.alsaria.zap.utils.UniqueIdGenerator;

import dagger.internal.Factory;

/**
 * Builds a PaymentsApiRepository from the wallet, e-wallet, gift card and sub-wallet APIs plus an
 * id generator.
 */
public final class WalletsServiceFactory implements Factory<PaymentsApiRepository> {
  /**
   * Every call creates a new instance. The five arguments reach the constructor in exactly this
   * order, with the id generator second; any reordering here must be mirrored there.
   */
  public static PaymentsApiRepository createService(WalletsApi walletsApi,
      UniqueIdGenerator uniqueIdGenerator, EWalletsApi eWalletsApi,
      VirtualGiftCardApi giftCardApi, SubWalletApi subWalletApi) {
    PaymentsApiRepository service = new PaymentsApiRepository(walletsApi, uniqueIdGenerator, eWalletsApi, giftCardApi, subWalletApi);
    return service;
  }
}
