/*
 * Supplies the MembershipApi by passing the Retrofit from retrofitProvider to provideMembershipApi
 * on the stored NetworkModule2.
 */
package app.di;

import my.setel.client.api.membership.MembershipApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MembershipApiProvider implements Factory<MembershipApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public MembershipApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MembershipApi get() {
    return provideMembershipApi(module, retrofitProvider.get());
  }

  public static MembershipApi provideMembershipApi(NetworkModule2 module, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null instead
    // of an API.
    return Preconditions.checkNotNullFromProvides(module.provideMembershipApi(retrofit));
  }
}
