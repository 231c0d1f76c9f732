/*
 * Sets the fragment's googleWalletService field. injectMembers asks the provider for a
 * GoogleWalletService on each call and passes it to the static setter. Callers can also use the
 * setter directly to assign an instance of their own. The fragment must expose the field to this
 * package for the direct assignment to compile.
 */
package com.alsaria.zap.barcodefullscreen;

import com.alsaria.zap.analytics.services.pay.GoogleWalletService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BarcodeFullScreenMembersInjector implements MembersInjector<MesraBarcodeFullScreenBottomSheetDialogFragment> {
  private final Provider<GoogleWalletService> googleWalletServiceProvider;

  public BarcodeFullScreenMembersInjector(Provider<GoogleWalletService> googleWalletServiceProvider) {
    this.googleWalletServiceProvider = googleWalletServiceProvider;
  }

  @Override
  public void injectMembers(MesraBarcodeFullScreenBottomSheetDialogFragment instance) {
    injectGoogleWalletService(instance, googleWalletServiceProvider.get());
  }

  public static void injectGoogleWalletService(
      MesraBarcodeFullScreenBottomSheetDialogFragment instance,
      GoogleWalletService googleWalletService) {
    instance.googleWalletService = googleWalletService;
  }
}
