package app.di;

import my.setel.client.api.membership.MembershipApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the MembershipApi from the given Retrofit and throws on a null result.
 */
public final class MembershipApiProvider implements Factory<MembershipApi> {
  public static MembershipApi provideMembershipApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideMembershipApi(retrofit));
  }
}
