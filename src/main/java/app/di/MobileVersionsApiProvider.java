package app.di;

import my.setel.client.api.maintenance.MobileVersionsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the MobileVersionsApi from the passed Retrofit; a null result throws here.
 */
public final class MobileVersionsApiProvider implements Factory<MobileVersionsApi> {
  public static MobileVersionsApi provideMobileVersionsApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideMobileVersionsApi(retrofit));
  }
}
