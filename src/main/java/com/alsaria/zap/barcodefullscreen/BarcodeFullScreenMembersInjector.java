package com.alsaria.zap.barcodefullscreen;

import com.alsaria.zap.analytics.services.pay.GoogleWalletService;

import dagger.MembersInjector;

public final class BarcodeFullScreenMembersInjector implements MembersInjector<MesraBarcodeFullScreenBottomSheetDialogFragment> {
  /**
   * Plain field assignment; the field must stay non-private for this to compile.
   */
  public static void injectGoogleWalletService(
      MesraBarcodeFullScreenBottomSheetDialogFragment instance,
      GoogleWalletService googleWalletService) {
    instance.googleWalletService = googleWalletService;
  }
}
