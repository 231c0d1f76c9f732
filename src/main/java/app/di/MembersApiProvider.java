package app.di;

import my.setel.client.api.rewards.MembersApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the MembersApi from the given Retrofit and throws if null.
 */
public final class MembersApiProvider implements Factory<MembersApi> {
  public static MembersApi provideMembersApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideMembersApi(retrofit));
  }
}
