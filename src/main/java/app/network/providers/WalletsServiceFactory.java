/*
 * Builds a PaymentsApiRepository for Dagger from five dependencies: the wallets API, a
 * UniqueIdGenerator, the e-wallets API, the virtual-gift-card API and the sub-wallet API. get()
 * resolves every provider and passes the results to createService, which forwards them unchanged
 * to the repository constructor. The e-wallets API type is also a dependency of the checkout
 * factory's ReceiptRepository.
 */
package app.network.providers;

import my.setel.client.api.payments.EWalletsApi;
import my.setel.client.api.payments.SubWalletApi;
import my.setel.client.api.payments.VirtualGiftCardApi;
import my.setel.client.api.payments.WalletsApi;

import com.alsaria.zap.network.services.PaymentsApiRepository;
import com.alsaria.zap.utils.UniqueIdGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletsServiceFactory implements Factory<PaymentsApiRepository> {
  private final Provider<WalletsApi> walletsApiProvider;

  /**
   * The id generator is the second constructor argument, placed between two API clients rather
   * than at the end as in the session factory.
   */
  private final Provider<UniqueIdGenerator> uniqueIdGeneratorProvider;

  private final Provider<EWalletsApi> eWalletsApiProvider;

  /**
   * The field is named for gift cards, but it holds the VirtualGiftCardApi provider and feeds the
   * fourth constructor argument.
   */
  private final Provider<VirtualGiftCardApi> giftCardApiProvider;

  private final Provider<SubWalletApi> subWalletApiProvider;

  public WalletsServiceFactory(Provider<WalletsApi> walletsApiProvider,
      Provider<UniqueIdGenerator> uniqueIdGeneratorProvider,
      Provider<EWalletsApi> eWalletsApiProvider, Provider<VirtualGiftCardApi> giftCardApiProvider,
      Provider<SubWalletApi> subWalletApiProvider) {
    this.walletsApiProvider = walletsApiProvider;
    this.uniqueIdGeneratorProvider = uniqueIdGeneratorProvider;
    this.eWalletsApiProvider = eWalletsApiProvider;
    this.giftCardApiProvider = giftCardApiProvider;
    this.subWalletApiProvider = subWalletApiProvider;
  }

  /**
   * All five providers are queried on every call, in createService parameter order, and a new
   * repository is built each time. No dependency is cached in this factory.
   */
  @Override
  public PaymentsApiRepository get() {
    return createService(walletsApiProvider.get(), uniqueIdGeneratorProvider.get(),
        eWalletsApiProvider.get(), giftCardApiProvider.get(), subWalletApiProvider.get());
  }

  /**
   * Every parameter has a distinct type, so a misordered call fails to compile. The values reach
   * the constructor in exactly the order received.
   */
  public static PaymentsApiRepository createService(WalletsApi walletsApi,
      UniqueIdGenerator uniqueIdGenerator, EWalletsApi eWalletsApi,
      VirtualGiftCardApi giftCardApi, SubWalletApi subWalletApi) {
    PaymentsApiRepository service = new PaymentsApiRepository(walletsApi, uniqueIdGenerator, eWalletsApi, giftCardApi, subWalletApi);
    return service;
  }
}
