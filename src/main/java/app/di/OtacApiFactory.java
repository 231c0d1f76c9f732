package app.di;

import my.setel.client.api.otac.OtacApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtacApiFactory implements Factory<OtacApi> {
  /**
   * Builds the OtacApi from the given Retrofit, using the module passed in.
   */
  public static OtacApi provideOtacApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideOtacApi(retrofit));
  }

}
