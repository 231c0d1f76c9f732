package app.di;

import my.setel.client.api.payments.VirtualGiftCardApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class VirtualGiftCardApiFactory implements c_2<VirtualGiftCardApi> {
  /**
   * Builds the VirtualGiftCardApi from the given Retrofit, using the module passed in.
   */
  public static VirtualGiftCardApi provideVirtualGiftCardApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.provideVirtualGiftCardApi(retrofit));
  }

}
