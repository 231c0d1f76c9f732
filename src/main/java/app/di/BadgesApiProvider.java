package app.di;

import my.setel.client.api.rewards.BadgesApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the BadgesApi from the given Retrofit and throws if the module returns null.
 */
public final class BadgesApiProvider implements Factory<BadgesApi> {
  public static BadgesApi provideBadgesApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideBadgesApi(retrofit));
  }
}
