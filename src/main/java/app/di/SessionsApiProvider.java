package app.di;

import my.setel.client.api.accounts.SessionsApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

/**
 * SessionsApi shares retrofitA1 with AccountsApi, so both use the same base address and client.
 */
public final class SessionsApiProvider implements c_2<SessionsApi> {
  public static SessionsApi provideSessionsApi(NetworkModule2 instance, Retrofit retrofitA1) {
    return f_2.e(instance.provideSessionsApi(retrofitA1));
  }
}
