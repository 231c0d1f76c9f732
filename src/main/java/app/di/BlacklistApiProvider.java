package app.di;

import my.setel.client.api.blacklist.BlacklistApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the BlacklistApi from the given Retrofit and fails fast on a null result.
 */
public final class BlacklistApiProvider implements Factory<BlacklistApi> {
  public static BlacklistApi provideBlacklistApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideBlacklistApi(retrofit));
  }
}
