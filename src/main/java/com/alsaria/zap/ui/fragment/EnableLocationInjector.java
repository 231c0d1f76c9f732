/*
 * Lets a component inject EnableLocationBottomSheetFragment; HiltAlertBottomSheet casts its
 * component to this.
 */
package com.alsaria.zap.ui.fragment;

public interface EnableLocationInjector {
  void inject(EnableLocationBottomSheetFragment enableLocationBottomSheetFragment);
}
