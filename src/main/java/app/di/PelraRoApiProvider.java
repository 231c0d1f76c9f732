package app.di;

import my.setel.client.api.pelraro.PelraRoApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the PelraRoApi from the passed Retrofit; a null result throws here.
 */
public final class PelraRoApiProvider implements Factory<PelraRoApi> {
  public static PelraRoApi providePelraRoApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePelraRoApi(retrofit));
  }
}
