package app.network.providers;

import my.setel.client.api.accounts.AccountsApi;

import com.alsaria.zap.network.services.AccountApiService;
import com.alsaria.zap.utils.UniqueIdGenerator;

import dagger.internal.Factory;

/**
 * Builds an AccountApiService from the accounts API, an id generator and a device id.
 */
public final class AccountsServiceFactory implements Factory<AccountApiService> {
  /**
   * Every call creates a new instance. The device id comes last here, unlike in
   * SessionServiceFactory.
   */
  public static AccountApiService createService(AccountsApi accountsApi,
      UniqueIdGenerator uniqueIdGenerator, String deviceId) {
    AccountApiService service = new AccountApiService(accountsApi, uniqueIdGenerator, deviceId);
    return service;
  }
}
