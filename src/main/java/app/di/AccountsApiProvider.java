/*
 * Dagger factory for AccountsApi: get() pulls a Retrofit from retrofitA1Provider and passes it,
 * with the stored NetworkModule2 object, to that module's provideAccountsApi.
 */
package app.di;

import my.setel.client.api.accounts.AccountsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountsApiProvider implements Factory<AccountsApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitA1Provider;

  public AccountsApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitA1Provider) {
    this.instance = instance;
    this.retrofitA1Provider = retrofitA1Provider;
  }

  @Override
  public AccountsApi get() {
    // Looks the Retrofit up on every call; nothing is kept here.
    return provideAccountsApi(instance, retrofitA1Provider.get());
  }

  public static AccountsApi provideAccountsApi(NetworkModule2 instance, Retrofit retrofitA1) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountsApi(retrofitA1));
  }
}
