/*
 * Builds an AccountApiService for Dagger from three dependencies: the accounts API, a
 * UniqueIdGenerator and a device id string. get() resolves each provider and passes the results to
 * createService. Code that already holds these objects can call createService directly and get the
 * same result.
 */
package app.network.providers;

import my.setel.client.api.accounts.AccountsApi;

import com.alsaria.zap.network.services.AccountApiService;
import com.alsaria.zap.utils.UniqueIdGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsServiceFactory implements Factory<AccountApiService> {
  private final Provider<AccountsApi> accountsApiProvider;

  private final Provider<UniqueIdGenerator> uniqueIdGeneratorProvider;

  /**
   * Supplies the device id that is passed unchanged as the third constructor argument of the
   * service.
   */
  private final Provider<String> deviceIdProvider;

  public AccountsServiceFactory(Provider<AccountsApi> accountsApiProvider,
      Provider<UniqueIdGenerator> uniqueIdGeneratorProvider, Provider<String> deviceIdProvider) {
    this.accountsApiProvider = accountsApiProvider;
    this.uniqueIdGeneratorProvider = uniqueIdGeneratorProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  /**
   * Providers are queried in createService parameter order on every call. Because createService
   * always uses new, each call returns a separate service object.
   */
  @Override
  public AccountApiService get() {
    return createService(accountsApiProvider.get(), uniqueIdGeneratorProvider.get(),
        deviceIdProvider.get());
  }

  public static AccountApiService createService(AccountsApi accountsApi,
      UniqueIdGenerator uniqueIdGenerator, String deviceId) {
    AccountApiService service = new AccountApiService(accountsApi, uniqueIdGenerator, deviceId);
    return service;
  }
}
