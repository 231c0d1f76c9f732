/*
 * Dagger factory for SessionsApi: get() resolves a Retrofit through retrofitA1Provider and passes
 * it to NetworkModule2.provideSessionsApi on the stored module.
 */
package app.di;

import my.setel.client.api.accounts.SessionsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionsApiProvider implements Factory<SessionsApi> {
  private final NetworkModule2 instance;
  private final Provider<Retrofit> retrofitA1Provider;

  public SessionsApiProvider(NetworkModule2 instance, Provider<Retrofit> retrofitA1Provider) {
    this.instance = instance;
    this.retrofitA1Provider = retrofitA1Provider;
  }

  @Override
  public SessionsApi get() {
    // Resolves the Retrofit on every call; no SessionsApi is cached.
    return provideSessionsApi(instance, retrofitA1Provider.get());
  }

  public static SessionsApi provideSessionsApi(NetworkModule2 instance, Retrofit retrofitA1) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionsApi(retrofitA1));
  }
}
