package com.alsaria.zap.barcodefullscreen;

/**
 * Injects the members of the barcode full screen fragment.
 */
public interface BarcodeFullScreenInjector {
  void injectBarcodeFragment(
      MesraBarcodeFullScreenBottomSheetDialogFragment mesraBarcodeFullScreenBottomSheetDialogFragment);
}
