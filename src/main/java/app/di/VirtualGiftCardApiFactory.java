package app.di;

import my.setel.client.api.payments.VirtualGiftCardApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VirtualGiftCardApiFactory implements Factory<VirtualGiftCardApi> {
  /**
   * Builds the VirtualGiftCardApi from the given Retrofit, using the module passed in.
   */
  public static VirtualGiftCardApi provideVirtualGiftCardApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideVirtualGiftCardApi(retrofit));
  }

}
