package app.di;

import my.setel.client.api.toll.TollApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the TollApi from the given Retrofit and throws if the module returns null.
 */
public final class TollApiProvider implements Factory<TollApi> {
  public static TollApi provideTollApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideTollApi(retrofit));
  }
}
