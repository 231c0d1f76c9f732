package app.di;

import my.setel.client.api.offers.OffersApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the OffersApi from the given Retrofit and throws on null.
 */
public final class OffersApiProvider implements Factory<OffersApi> {
  public static OffersApi provideOffersApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideOffersApi(retrofit));
  }
}
