package app.di;

import my.setel.client.api.accounts.SessionsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * SessionsApi shares retrofitA1 with AccountsApi, so both use the same base address and client.
 */
public final class SessionsApiProvider implements Factory<SessionsApi> {
  public static SessionsApi provideSessionsApi(NetworkModule2 instance, Retrofit retrofitA1) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionsApi(retrofitA1));
  }
}
