/*
 * Creates an ExpiryWalletService for Dagger around the expiry-wallet payments API, its only
 * dependency.
 */
package app.network.providers;

import my.setel.client.api.payments.ExpiryWalletApi;

import com.alsaria.zap.network.services.ExpiryWalletService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpiryWalletServiceFactory implements Factory<ExpiryWalletService> {
  private final Provider<ExpiryWalletApi> expiryWalletApiProvider;

  public ExpiryWalletServiceFactory(Provider<ExpiryWalletApi> expiryWalletApiProvider) {
    this.expiryWalletApiProvider = expiryWalletApiProvider;
  }

  /**
   * Resolves the API lazily on each call, then forwards it to the static builder.
   */
  @Override
  public ExpiryWalletService get() {
    return createService(expiryWalletApiProvider.get());
  }

  /**
   * Each call constructs a separate ExpiryWalletService instance.
   */
  public static ExpiryWalletService createService(ExpiryWalletApi expiryWalletApi) {
    ExpiryWalletService service = new ExpiryWalletService(expiryWalletApi);
    return service;
  }
}
