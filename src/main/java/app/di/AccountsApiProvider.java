package app.di;

import my.setel.client.api.accounts.AccountsApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * AccountsApi is created on retrofitA1, together with the sessions, goals and receipt services.
 */
public final class AccountsApiProvider implements c_2<AccountsApi> {
  public static AccountsApi provideAccountsApi(NetworkModule2 instance, Retrofit retrofitA1) {
    return f_2.e(instance.provideAccountsApi(retrofitA1));
  }
}
