package app.di;

import my.setel.client.api.accounts.AccountsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * AccountsApi is created on retrofitA1, together with the sessions, goals and receipt services.
 */
public final class AccountsApiProvider implements Factory<AccountsApi> {
  public static AccountsApi provideAccountsApi(NetworkModule2 instance, Retrofit retrofitA1) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountsApi(retrofitA1));
  }
}
