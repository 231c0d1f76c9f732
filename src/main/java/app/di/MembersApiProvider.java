/*
 * Supplies the MembersApi binding from the stored NetworkModule2, using the Retrofit obtained from
 * retrofitProvider on each get().
 */
package app.di;

import my.setel.client.api.rewards.MembersApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MembersApiProvider implements Factory<MembersApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public MembersApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MembersApi get() {
    return provideMembersApi(module, retrofitProvider.get());
  }

  public static MembersApi provideMembersApi(NetworkModule2 module, Retrofit retrofit) {
    // A null module result is turned into a NullPointerException, so callers never get null.
    return Preconditions.checkNotNullFromProvides(module.provideMembersApi(retrofit));
  }
}
