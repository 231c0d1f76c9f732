package app.di;

import my.setel.client.api.payments.VouchersApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VouchersApiFactory implements Factory<VouchersApi> {
  /**
   * Builds the VouchersApi from the given Retrofit, using the module passed in.
   */
  public static VouchersApi provideVouchersApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideVouchersApi(retrofit));
  }

}
